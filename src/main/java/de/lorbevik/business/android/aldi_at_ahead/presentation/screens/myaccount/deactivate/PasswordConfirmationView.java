/*
 * Callbacks the password confirmation presenter drives, on top of WishlistView: navigation, the
 * closing dialog, tracking, error display and the submit button state.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate;

import app.wishlist.view.WishlistView;

public interface PasswordConfirmationView extends WishlistView {

    void openResetPassword();

    void showDeactivateConfirmation();

    void trackAccountDeletion();

    void trackUnsubscription();

    void clearPasswordError();

    void navigateHome();

    void setSubmitEnabled(boolean enabled);

    void showIncorrectPassword();
}
