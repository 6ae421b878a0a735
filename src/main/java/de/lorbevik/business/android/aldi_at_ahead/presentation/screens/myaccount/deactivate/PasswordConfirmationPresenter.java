/*
 * Holds the typed password and the submit button state for the password step, then runs
 * deactivation. A text change updates the password, clears a shown incorrect-password error, and
 * flips the submit button only when the text moves between empty and non-empty. submitPassword
 * shows an overlay and sends the password to resetPassword, and on success logoutAndClearData
 * follows. Both the success and the failure of logoutAndClearData end in the success sequence.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AuthInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils;

import javax.inject.Inject;

import timber.log.Timber;

public class PasswordConfirmationPresenter extends BasePresenter<PasswordConfirmationView, AuthInteractor>{
    /**
     * Null until the first text change, and submitPassword sends whatever value is held here.
     */
    private String password;
    /**
     * Mirrors the last state sent to the view, so setSubmitEnabled is called only when that state
     * changes.
     */
    private boolean buttonEnabled = false;
    private boolean passwordIncorrect = false;

    @Inject
    protected PasswordConfirmationPresenter(@NonNull PasswordConfirmationView view, @NonNull AuthInteractor interactor) {
        super(view, interactor);
    }

    public void submitPassword() {
        withView(BaseView::showOverlay);
        // The overlay shown here is hidden again either in onDeactivateError or in
        // showDeactivationSuccess.
        interactor.resetPassword(password, this::onPasswordVerified, this::onDeactivateError);
    }

    public void onHomeClicked() {
        withView(PasswordConfirmationView::navigateHome);
    }

    public void onForgotPassword() {
        withView(PasswordConfirmationView::openResetPassword);
    }

    public void onPasswordChanged(String password) {
        this.password = password;
        if(passwordIncorrect) {
            passwordIncorrect = false;
            withView(PasswordConfirmationView::clearPasswordError);
        }
        // Example: typing "a" into an empty field enables submit once, "ab" changes nothing, and
        // clearing back to "" disables it again.
        if(!buttonEnabled && PriceHtmlUtils.isNotNullOrEmpty(this.password)) {
            buttonEnabled = true;
            withView(PasswordConfirmationPresenter::enableSubmit);
        } else if(buttonEnabled && PriceHtmlUtils.isNullOrEmpty(this.password)) {
            buttonEnabled = false;
            withView(PasswordConfirmationPresenter::disableSubmit);
        }
    }

    private void onDeactivateError(@NonNull AuthInteractor.ErrorType errorType) {
        withView(BaseView::hideOverlay);
        switch (errorType) {
            case INVALID_TOKEN:
                withView(BaseView::onEmptyAction);
                break;
            case INCORRECT_PASSWORD:
                // Remembered so that the next onPasswordChanged clears the error message.
                passwordIncorrect = true;
                withView(PasswordConfirmationView::showIncorrectPassword);
                break;
            default:
                withView(BaseView::showErrorDialog);
                break;
        }
    }

    private void onPasswordVerified() throws Exception {
        interactor.logoutAndClearData(this::onDeactivateSuccess, this::onError);
    }

    private void onError(Throwable throwable) {
        // A failed logout is logged and then handled exactly like a successful one.
        Timber.d(throwable);
        onDeactivateSuccess();
    }

    private void onDeactivateSuccess() {
        withView(PasswordConfirmationPresenter::showDeactivationSuccess);
    }

    /**
     * Calls the view in a fixed order: hide the overlay, show the confirmation, then the two tracking
     * calls.
     */
    private static void showDeactivationSuccess(PasswordConfirmationView view) {
        view.hideOverlay();
        view.showDeactivateConfirmation();
        view.trackUnsubscription();
        view.trackAccountDeletion();
    }

    private static void enableSubmit(PasswordConfirmationView view) {
        view.setSubmitEnabled(true);
    }

    private static void disableSubmit(PasswordConfirmationView view) {
        view.setSubmitEnabled(false);
    }
}
