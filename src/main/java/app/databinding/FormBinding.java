/*
 * Base binding for a form screen with email and password input layouts, a title, an error message
 * view, a link, a divider, a submit button and a scroll view. A subclass supplies each view to the
 * constructor, which stores it in a public final field, so screen code reaches the views without
 * lookups. The two bindable strings, email and password, change only through the abstract setters,
 * which the subclass implements to push the values into the layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FormBinding extends ViewDataBinding {
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout emailLayout;
    /**
     * Guidelines only position other views inside the ConstraintLayout and draw nothing.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineStart;
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink linkButton;
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiNestedScrollView scrollView;
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout passwordLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.ErrorMessageView errorView;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineEnd;
    /**
     * Typed as a plain View, so only View methods are available on it.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton submitButton;
    // variables
    @Bindable
    protected String email;
    /**
     * Held as plain strings, and both setters accept null, so any binding expression that reads
     * them must cope with a missing value.
     */
    @Bindable
    protected String password;

    /**
     * Parameters follow the field order. emailLayout and passwordLayout share one type, as do the
     * two guidelines, so swapping either pair at the call site still compiles.
     */
    protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout emailLayout
        , androidx.constraintlayout.widget.Guideline guidelineStart
        , de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink linkButton
        , de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiNestedScrollView scrollView
        , de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout passwordLayout
        , androidx.appcompat.widget.AppCompatTextView titleText
        , de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.ErrorMessageView errorView
        , androidx.constraintlayout.widget.Guideline guidelineEnd
        , View divider
        , de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton submitButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailLayout = emailLayout;
        this.guidelineStart = guidelineStart;
        this.linkButton = linkButton;
        this.scrollView = scrollView;
        this.passwordLayout = passwordLayout;
        this.titleText = titleText;
        this.errorView = errorView;
        this.guidelineEnd = guidelineEnd;
        this.divider = divider;
        this.submitButton = submitButton;
    }
    public abstract void setEmail(@Nullable String email);
    public abstract void setPassword(@Nullable String password);
}
