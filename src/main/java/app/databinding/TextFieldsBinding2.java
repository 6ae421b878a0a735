/*
 * Holds the views of a registration form section and one nullable bindable
 * RegistrationUserNameViewModel. The section has several rows held as CheckboxBinding2 bindings,
 * plus labels, a footer text and a password field. The constructor stores each of these in a
 * public final field and passes the binding component, root and local field count to
 * ViewDataBinding; setViewModel is left to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.basket.RegistrationUserNameViewModel;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout;

public abstract class TextFieldsBinding2 extends ViewDataBinding {
    /**
     * Each CheckboxBinding2 field is the binding of an included row, not a view, so the row's
     * views are reached through its own fields.
     */
    @NonNull
    public final CheckboxBinding2 usernameRow;

    @NonNull
    public final AppCompatTextView usernameLabel;

    @NonNull
    public final CheckboxBinding2 newsLetterRow;

    @NonNull
    public final CheckboxBinding2 registrationTermsRow;

    @NonNull
    public final CheckboxBinding2 ratingRow;

    @NonNull
    public final AppCompatTextView ratingLabel;

    @NonNull
    public final CheckboxBinding2 createAccountRow;

    @NonNull
    public final CheckboxBinding2 newsLetterOptInRow;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final EditTextLayout passwordField;

    @Nullable
    @Bindable
    protected RegistrationUserNameViewModel viewModel;

    /**
     * Six parameters are CheckboxBinding2 and three are AppCompatTextView, so rows passed in the
     * wrong order still compile and end up in the wrong fields.
     */
    protected TextFieldsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                 CheckboxBinding2 usernameRow, AppCompatTextView usernameLabel, CheckboxBinding2 newsLetterRow,
                                 CheckboxBinding2 registrationTermsRow, CheckboxBinding2 ratingRow, AppCompatTextView ratingLabel,
                                 CheckboxBinding2 createAccountRow, CheckboxBinding2 newsLetterOptInRow,
                                 AppCompatTextView footerText, EditTextLayout passwordField) {
        super(_bindingComponent, _root, _localFieldCount);
        this.usernameRow = usernameRow;
        this.usernameLabel = usernameLabel;
        this.newsLetterRow = newsLetterRow;
        this.registrationTermsRow = registrationTermsRow;
        this.ratingRow = ratingRow;
        this.ratingLabel = ratingLabel;
        this.createAccountRow = createAccountRow;
        this.newsLetterOptInRow = newsLetterOptInRow;
        this.footerText = footerText;
        this.passwordField = passwordField;
    }

    public abstract void setViewModel(@Nullable RegistrationUserNameViewModel viewModel);
}
