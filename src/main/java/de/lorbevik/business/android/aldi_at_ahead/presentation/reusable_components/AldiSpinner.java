/*
 * A spinner that also notifies its item-selected listener when the already selected position is
 * selected again, which AdapterView does not do on its own.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class AldiSpinner extends AppCompatSpinner {
    public AldiSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setSelection(int position, boolean animate) {
        // The comparison is made before super changes the selection. For a new position the
        // framework delivers the callback itself, so calling it here as well would report the
        // change twice.
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        if (getOnItemSelectedListener() != null && sameSelected) {
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }

    @Override
    public void setSelection(int position) {
        // Same rule as the two-argument overload, without the animate flag.
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position);
        if (getOnItemSelectedListener() != null && sameSelected) {
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }
}
