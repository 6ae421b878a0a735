/*
 * Callbacks the redemption presenter uses to drive the screen: locking entry, showing entry or
 * confirmation content, reporting errors by type or through dedicated methods, and closing.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.utils.PinErrorType;

/**
 * <p>
 * This view represents the UI to redeem a dropship voucher
 */

public interface RedeemVoucherView extends BaseView {
    void showEmptyCodeError();

    /**
     * In the activity, this affects both the code input and the continue button.
     */
    void setSubmitEnabled(boolean enabled);

    void showError(PinErrorType errorType);

    void showEntryScreen(boolean animate);

    void close();

    void showInvalidCodeError();

    void showConfirmation(@NonNull String productName,
                          @NonNull String productImage,
                          @NonNull String productPrice);

    void showCodeNotFoundError();

    void showNoConnectionDialog();
}
