/*
 * View contract for a permission toggle: set the switch, show an error and attach change
 * listeners.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle;

import androidx.annotation.NonNull;

import app.wishlist.view.WishlistView;

public interface ToggleView extends WishlistView {

    void setToggleState(boolean isAdobeEnabled);

    void showError(@NonNull String message);

    void setupListeners();
}
