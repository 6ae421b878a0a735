/*
 * Lets the activity component inject a RedeemVoucherActivity's members.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main;

public interface RedeemVoucherInjector {
    void injectActivity(RedeemVoucherActivity activity);
}
