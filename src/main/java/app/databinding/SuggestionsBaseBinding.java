/*
 * Base class holding the views of a suggestion input: a label, an icon, a ConstraintLayout input
 * area and a text input. It also holds two bindings of included layouts. Each value is stored in
 * the field named like its constructor argument.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout; SuggestionsBinding binds them.
 */
public abstract class SuggestionsBaseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView label;

    @NonNull
    public final android.widget.ImageView icon;

    /**
     * Holds a ViewSuggestionRecyclerviewBinding, the binding of an included layout rather than a
     * view; its views are reached through that binding's own fields.
     */
    @NonNull
    public final ViewSuggestionRecyclerviewBinding priceLabel;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout inputLayout;

    /**
     * Holds a PriceLabelBinding, the binding of another included layout; go by this type to know
     * which layout it is.
     */
    @NonNull
    public final app.databinding.PriceLabelBinding suggestions;

    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.ListTextInputEditText textInput;

    protected SuggestionsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatTextView label,
            android.widget.ImageView icon,
            ViewSuggestionRecyclerviewBinding priceLabel,
            androidx.constraintlayout.widget.ConstraintLayout inputLayout,
            app.databinding.PriceLabelBinding suggestions,
            de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.ListTextInputEditText textInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.icon = icon;
        this.priceLabel = priceLabel;
        this.inputLayout = inputLayout;
        this.suggestions = suggestions;
        this.textInput = textInput;
    }
}
