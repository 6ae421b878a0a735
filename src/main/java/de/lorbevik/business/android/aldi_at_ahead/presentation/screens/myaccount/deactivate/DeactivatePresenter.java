/*
 * Drives account deactivation. checkEligibility fetches user info, and the item's enabled flag
 * chooses between the confirmation dialog and the password confirmation screen. deactivateAccount
 * shows an overlay and runs the interactor's resetPassword call, then on success runs
 * logoutAndClearData. A successful logout shows the success dialog, a failed logout goes home, and
 * a resetPassword error is handled according to its error type.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate;

import androidx.annotation.NonNull;

import app.model.DisplayItem;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AuthInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

import javax.inject.Inject;

import timber.log.Timber;

public class DeactivatePresenter extends BasePresenter<DeactivateView, AuthInteractor>{

    @Inject
    protected DeactivatePresenter(@NonNull DeactivateView view, @NonNull AuthInteractor interactor) {
        super(view, interactor);
    }

    public void checkEligibility() {
        // Fetch errors are logged, and the view shows the error dialog.
        interactor.fetchUserInfo(this::handleEligibility, error -> {
            Timber.d(error);
            withView(BaseView::showErrorDialog);
        });
    }

    public void deactivateAccount() {
        // Every outcome hides this overlay again: onDeactivateError, navigateHomeOnFailure and
        // onDeactivationSucceeded each begin with hideOverlay.
        withView(BaseView::showOverlay);
        interactor.resetPassword("password", this::executeDeactivation, this::onDeactivateError);
    }

    private void executeDeactivation() throws Exception {
        interactor.logoutAndClearData(this::onDeactivateSuccess, this::onError);
    }

    private void onError(Throwable error) {
        Timber.d(error);
        // Even a failed logout leaves the screen: the overlay is removed and the view navigates
        // home.
        withView(DeactivatePresenter::navigateHomeOnFailure);
    }

    private static void navigateHomeOnFailure(DeactivateView view) {
        view.hideOverlay();
        view.navigateHome();
    }

    private void handleEligibility(DisplayItem item) throws Exception {
        // An enabled item leads to the confirmation dialog; any other item leads to the password
        // step.
        if(item.isEnabled()) {
            withView(DeactivateView::showConfirmDialog);
        } else {
            withView(DeactivateView::openPasswordConfirmation);
        }
    }

    private void onDeactivateError(@NonNull AuthInteractor.ErrorType errorType) {
        withView(BaseView::hideOverlay);
        switch (errorType) {
            // INVALID_TOKEN goes to onEmptyAction, and every other error type shows the generic
            // error dialog.
            case INVALID_TOKEN:
                withView(BaseView::onEmptyAction);
                break;
            default:
                withView(BaseView::showErrorDialog);
                break;
        }
    }

    private void onDeactivateSuccess() {
        withView(DeactivatePresenter::onDeactivationSucceeded);
    }

    private static void onDeactivationSucceeded(DeactivateView view) {
        view.hideOverlay();
        view.showSuccessDialog();
    }
}
