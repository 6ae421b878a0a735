package listeners;

import android.widget.AdapterView;

/**
 * Item selection listener for spinners that only care about a selected item; clearing the
 * selection does nothing.
 */
public abstract class SimpleItemSelectedListener implements AdapterView.OnItemSelectedListener {

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
