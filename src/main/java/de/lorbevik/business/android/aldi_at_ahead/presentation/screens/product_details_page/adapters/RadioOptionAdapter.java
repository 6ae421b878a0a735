/*
 * Adapts a list of option labels for a spinner-style control. The closed row shows a label
 * coloured by whether it equals selectedOption. Drop-down rows show a radio button whose state
 * comes from the parallel checkedStates list. For page type "PDP" (any letter case), the
 * constructor writes selectedOption over the first entry so the closed view starts on it. The
 * first getDropDownView call restores the original first entry, and the first selectItem call is
 * ignored. For other page types, position 0 starts checked. The caller's options list is changed
 * in place.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;

import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class RadioOptionAdapter extends ArrayAdapter<String> {

    @NonNull
    private final Context context;
    @NonNull
    private final List<String> options;
    private final String selectedOption;
    private final String pageType;
    /**
     * One checked flag per position. selectItem keeps at most one flag true.
     */
    List<Boolean> checkedStates;
    private boolean selectedHighlight = true;
    /**
     * True only for PDP until the first drop-down row restores the original first option.
     */
    private boolean pendingFirstItemSwap;
    /**
     * Holds the first option displaced by replaceFirstOption. It stays null if options was empty.
     */
    private String originalFirstItem;
    /**
     * Only the PDP branch sets this, so only PDP pages skip their first selectItem call.
     */
    private boolean ignoreNextSelection;

    public RadioOptionAdapter(@NonNull Context context, int resource, @NonNull List<String> options, @NonNull String selectedOption, @NonNull String pageType) {
        // ArrayAdapter gets an array copy, so its count comes from the size at construction. Rows
        // read from the options field instead. The PDP swap edits that field in place without
        // changing its size.
        super(context, resource, options.toArray(new String[0]));
        this.context = context;
        this.options = options;
        this.pageType = pageType;
        this.selectedOption = selectedOption;
        checkedStates = new ArrayList<>();
        if (pageType.equalsIgnoreCase("PDP")) {
            // PDP-Specific configurations
            pendingFirstItemSwap = true;
            ignoreNextSelection = true;

            // Initialize checked states with all false
            for (int i = 0; i < options.size(); i++) {
                checkedStates.add(false);
            }

            // Swap first option with selectedOption
            replaceFirstOption(selectedOption);

        } else {
            // Default configuration for non-PDP pages
            for (int i = 0; i < options.size(); i++) {
                // Position 0 starts checked and every later position starts unchecked.
                if (i == 0) {
                    // Set the first option as checked by default
                    checkedStates.add(true);
                }
                checkedStates.add(false);
            }
        }
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        notifyDataSetChanged();
        // The highlighted row layout is picked while selectedHighlight is set.
        int layoutId = selectedHighlight ? R.layout.item_delivery_options_highlighted : R.layout.item_delivery_options;

        if (convertView == null) {
            Context themedContext = new ContextThemeWrapper(context, R.style.MyProductAppTheme);
            // The inflater is cloned into the themed context so the row resolves MyProductAppTheme
            // attributes.
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .cloneInContext(themedContext)
                    .inflate(layoutId, parent, false);
        }


        return styleRow(position, convertView);
    }


    private View styleRow(int position, @NonNull View view) {
        TextView itemTv = view.findViewById(R.id.tv_option_label);

        itemTv.setText(options.get(position));
        if (CollectionUtils.isNotEmpty(options)) {
            // The selected label gets normal weight and green2 when highlighting is on, secondary
            // otherwise. Every other label is bold primary.
            if (options.get(position).equals(selectedOption)) {
                // Typeface.create with NORMAL removes bold that a recycled view may still carry
                // from being a non-selected row.
                itemTv.setTypeface(android.graphics.Typeface.create(itemTv.getTypeface(), android.graphics.Typeface.NORMAL));
                itemTv.setTextColor(ContextCompat.getColor(getContext(),
                        selectedHighlight ? R.color.green2 : R.color.secondary));

            } else {
                itemTv.setTypeface(itemTv.getTypeface(), android.graphics.Typeface.BOLD);
                itemTv.setTextColor(ContextCompat.getColor(getContext(),
                        R.color.primary));
            }
        }
        return view;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        // Continuing the example, the first drop-down turns [C, B, C] back into [A, B, C]. After
        // that the flag stays false, so later drop-downs show the original order.
        if (pageType.equalsIgnoreCase("PDP")) {
            // Only swap once when PDP view is first loaded
            if (pendingFirstItemSwap && CollectionUtils.isNotEmpty(options)) {
                // Revert to original first item for future dropdowns
                options.remove(0);
                options.add(0, originalFirstItem);
                pendingFirstItemSwap = false;
            }
        }
        // Proceed with creating the dropdown view
        return bindDropDownRow(position, ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .cloneInContext(new ContextThemeWrapper(context, R.style.MyProductAppTheme))
                .inflate(R.layout.item_radio_option, parent, false));
    }

    /**
     * Fills a freshly inflated drop-down row. The divider is shown on every row but the last.
     */
    private View bindDropDownRow(int position, @NonNull View view) {
        TextView itemTv = view.findViewById(R.id.tv_option_label);
        RadioButton radioButton = view.findViewById(R.id.rb_select_option);
        View divider = view.findViewById(R.id.view);
        divider.setVisibility(View.VISIBLE);
        itemTv.setText(options.get(position));
        if (CollectionUtils.isNotEmpty(options)) {
            if (position == options.size() - 1) {
                divider.setVisibility(View.GONE);
            }
        }
        // The guard skips the radio state when no flags exist. A position past the end of
        // checkedStates would throw.
        if (checkedStates.size() > 0) {
            radioButton.setChecked(checkedStates.get(position));
        }
        return view;
    }

    /**
     * On an empty list nothing is replaced and originalFirstItem stays null. The restore in
     * getDropDownView is skipped for an empty list too.
     */
    private void replaceFirstOption(@NonNull String selectedOption) {
        if (CollectionUtils.isNotEmpty(options)) {
            originalFirstItem = options.get(0);
            options.remove(0);
            options.add(0, selectedOption);
        }
    }

    /**
     * Switching this changes the closed row's layout choice and the selected label's colour, then
     * asks for a redraw.
     */
    public void setHighlightSelected(boolean value) {
        this.selectedHighlight = value;
        notifyDataSetChanged();
    }



    /**
     * On PDP the first call returns early and leaves every flag false. Each later call clears all
     * flags and then sets the given position. A position outside checkedStates throws
     * IndexOutOfBoundsException.
     */
    public void selectItem(int position) {
        if (ignoreNextSelection) {
            ignoreNextSelection = false;
            return;
        }
        for (int i = 0; i < checkedStates.size(); i++) {
            // To single select and clear all others
            checkedStates.set(i, false);
        }

        // Set the selected option

        if (checkedStates.size() > 0) {
            checkedStates.set(position, true);
        }
    }

}
