/*
 * Holds the views of the registration username step and its view model variable for a concrete
 * binding that fills them in. The constructor receives every view already found and stores each in
 * a public final field. Six of these fields are of type CheckboxBinding2 rather than plain views.
 * setViewModel is left to the subclass, and getViewModel reads mViewModel back.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout; FragmentRegistrationUsernameBinding binds them.
 */
public abstract class RegistrationUsernameBinding extends ViewDataBinding {
    /**
     * Each field is set once in the constructor, in parameter order, and is never reassigned.
     */
    @NonNull
    public final app.databinding.CheckboxBinding2 accountOptionCheckbox;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView emailLabel;

    @NonNull
    public final app.databinding.CheckboxBinding2 newsletterCheckbox;

    @NonNull
    public final app.databinding.CheckboxBinding2 optInCheckbox;

    @NonNull
    public final app.databinding.CheckboxBinding2 registrationTermsCheckbox;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView fullNameLabel;

    @NonNull
    public final app.databinding.CheckboxBinding2 ratingCheckbox;

    @NonNull
    public final app.databinding.CheckboxBinding2 registrationCheckbox;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView username;

    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout usernameLayout;

    @Bindable
    protected app.basket.RegistrationUserNameViewModel mViewModel;

    protected RegistrationUsernameBinding(Object _bindingComponent, View _root, int _localFieldCount,
            app.databinding.CheckboxBinding2 accountOptionCheckbox,
            androidx.appcompat.widget.AppCompatTextView emailLabel,
            app.databinding.CheckboxBinding2 newsletterCheckbox,
            app.databinding.CheckboxBinding2 optInCheckbox,
            app.databinding.CheckboxBinding2 registrationTermsCheckbox,
            androidx.appcompat.widget.AppCompatTextView fullNameLabel,
            app.databinding.CheckboxBinding2 ratingCheckbox,
            app.databinding.CheckboxBinding2 registrationCheckbox,
            androidx.appcompat.widget.AppCompatTextView username,
            de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout usernameLayout) {
        // _localFieldCount is passed on unchanged for the base class to size its tracking of
        // observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.accountOptionCheckbox = accountOptionCheckbox;
        this.emailLabel = emailLabel;
        this.newsletterCheckbox = newsletterCheckbox;
        this.optInCheckbox = optInCheckbox;
        this.registrationTermsCheckbox = registrationTermsCheckbox;
        this.fullNameLabel = fullNameLabel;
        this.ratingCheckbox = ratingCheckbox;
        this.registrationCheckbox = registrationCheckbox;
        this.username = username;
        this.usernameLayout = usernameLayout;
    }

    /**
     * This returns null until a view model has been set.
     */
    @Nullable
    public app.basket.RegistrationUserNameViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable app.basket.RegistrationUserNameViewModel viewModel);
}
