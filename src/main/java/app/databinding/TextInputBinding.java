/*
 * Holds a primary button, a link view and an edit text layout, plus a bindable text string.
 * Subclasses implement setText. The constructor forwards the binding component, root and
 * observed-field count, then keeps each view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class TextInputBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton primaryButton;
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink link;
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout editTextLayout;
    /**
     * Nullable; subclasses read it when they bind.
     */
    @Bindable
    protected String text;
    protected TextInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton primaryButton
        , de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink link
        , de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout editTextLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.link = link;
        this.editTextLayout = editTextLayout;
    }
    /**
     * Abstract, so code holding this type can set the text without knowing the concrete binding.
     */
    public abstract void setText(@Nullable String text);
}
