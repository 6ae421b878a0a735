/*
 * Keeps the form layout's views as public final fields, plus two bindable strings, firstText and
 * secondText, whose setters a subclass implements. The getters only return the stored fields,
 * which are null until the matching setter runs. The constructor stores each view argument in the
 * field of the same name.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout; EditTextFormBinding binds them.
 */
public abstract class EditFormBinding extends ViewDataBinding {
    /**
     * The root is typed as an EditTextLayout, the same type as editTextLayout, but the two arrive
     * as separate constructor arguments.
     */
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout mboundView0;

    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink link;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView appCompatTextView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout editTextLayout;

    @NonNull
    public final android.view.View view;

    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton submitButton;

    @Bindable
    protected String mFirstText;

    /**
     * Follows the same pattern as mFirstText, for the second string.
     */
    @Bindable
    protected String mSecondText;

    protected EditFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout mboundView0,
            de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink link,
            androidx.appcompat.widget.AppCompatTextView appCompatTextView,
            androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
            de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout editTextLayout,
            android.view.View view,
            de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mboundView0 = mboundView0;
        this.link = link;
        this.appCompatTextView = appCompatTextView;
        this.constraintLayout = constraintLayout;
        this.editTextLayout = editTextLayout;
        this.view = view;
        this.submitButton = submitButton;
    }

    @Nullable
    public String getFirstText() {
        return mFirstText;
    }

    public abstract void setFirstText(@Nullable String firstText);

    @Nullable
    public String getSecondText() {
        return mSecondText;
    }

    public abstract void setSecondText(@Nullable String secondText);
}
