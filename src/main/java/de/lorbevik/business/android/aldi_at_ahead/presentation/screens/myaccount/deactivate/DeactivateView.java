/*
 * Screen callbacks that the deactivation presenter uses in addition to those of WishlistView.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate;

import app.wishlist.view.WishlistView;

public interface DeactivateView extends WishlistView {

    void openPasswordConfirmation();

    void showConfirmDialog();

    void showSuccessDialog();

    void navigateHome();
}
