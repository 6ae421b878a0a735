/*
 * Exposes the views of an editable field row: a primary button, an edit text, an image view and
 * two guidelines inside a constraint root. The constructor forwards the binding component, root
 * view and observed-field count to ViewDataBinding. It then keeps each view in a final field, so
 * callers reach the views directly without any lookup.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class EditFieldBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton primaryButton;
    /**
     * Guidelines are constraint anchors rather than visible content. Both are located by id in the
     * bindings array.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline startGuideline;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText editText;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline endGuideline;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    protected EditFieldBinding(Object _bindingComponent, View _root, int _localFieldCount
        , de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton primaryButton
        , androidx.constraintlayout.widget.Guideline startGuideline, androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.appcompat.widget.AppCompatEditText editText, androidx.constraintlayout.widget.Guideline endGuideline
        , androidx.appcompat.widget.AppCompatImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.startGuideline = startGuideline;
        this.rootLayout = rootLayout;
        this.editText = editText;
        this.endGuideline = endGuideline;
        this.imageView = imageView;
    }
}
