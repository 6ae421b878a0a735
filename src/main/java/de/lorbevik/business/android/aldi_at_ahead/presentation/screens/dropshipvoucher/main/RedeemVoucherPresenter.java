/*
 * Drives voucher redemption. On initialize it tracks the landing view, shows the entry screen and
 * applies any stored lock date. On submit it checks the trimmed code locally before asking the
 * interactor to redeem it. The interactor reports back through callbacks: success bumps
 * attemptCount and shows the confirmation, errors are mapped by title to view messages or a submit
 * lock, and the finish callback hides the overlay. Once one redemption has succeeded, every
 * further submit closes the screen.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main;

import androidx.annotation.NonNull;

import app.mapping.ProductItemMapper;
import app.mapping.WishlistItemMapper;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.LockDateInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.AldiException;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.DateUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.PinErrorType;

import javax.inject.Inject;

/**
 * <p>
 * This Presenter implementation handles the presentation logic of the Redeem Pin view (@{@link RedeemVoucherView}).
 */
public class RedeemVoucherPresenter extends BasePresenter<RedeemVoucherView, LockDateInteractor> {
    String errorMessage;

    private final String tryAgainMessage =
            "Please try again in a couple of minutes";
    /**
     * Lock date captured in initialize. While it is null, onPinValidated ignores validation
     * results.
     */
    String storedCode = null;
    /**
     * True when initialize found a lock date still in the future. The activity reads it before
     * re-enabling submit.
     */
    protected boolean storedCodeBlocked = false;
    /**
     * Threshold in seconds for showRetryDelay: an interval of 86400 or more shows the hours
     * message, and anything less shows the minutes message.
     */
    int retryDelaySeconds = 86400;
    private ProductItemMapper pinValidationMapper;
    /**
     * Counts successful redemptions. Any value above zero makes onSubmitClicked close the screen
     * instead of submitting.
     */
    private int attemptCount = 0;
    /**
     * Compared with the error's code in the default branch of handleRedeemError to choose the
     * no-connection dialog.
     */
    final int serviceUnavailableCode = 503;

    /**
     * Constructor.
     *
     * @param view                the view that controlled by this Presenter
     * @param lockDateInteractor  the interactor which is used to communicate with domain components
     * @param dropshipVoucherView the view that handles the user interface of this Presenter
     * @param voucherMapper       maps the redemption response
     */
    @Inject
    protected RedeemVoucherPresenter(final @NonNull RedeemVoucherView view,
                                     final @NonNull LockDateInteractor lockDateInteractor,
                                     final @NonNull DropshipVoucherView dropshipVoucherView,
                                     final @NonNull WishlistItemMapper voucherMapper,
                                     final ProductItemMapper pinValidationMapper) {
        super(view, lockDateInteractor);
        this.voucherMapper = voucherMapper;
        tracker = dropshipVoucherView;
        this.pinValidationMapper = pinValidationMapper;
    }

    /**
     * Checks the stored code to decide if the UI should be blocked
     */
    private boolean checkStoredCode() {
        // There are three outcomes. With no lock date, it returns false and touches nothing. A
        // date after now disables submit and returns true. A past date re-enables submit, clears
        // the stored dates and returns false.
        String lockDate = interactor.getLockDate();

        if (lockDate != null) {
            if (DateUtils.isAfterNow(lockDate)) {
                withView(RedeemVoucherPresenter::disableSubmit);
                return true;
            } else {
                withView(RedeemVoucherPresenter::enableSubmit);
                interactor.clearLockDates();
            }
        }
        return false;
    }

    /**
     * Displays the appropriate UI to show the retry after.
     */
    private void showRetryDelay(String subjectInterval) {
        // parseInt throws NumberFormatException on a non-numeric interval. For example, "3600" is
        // below 86400, so the minutes message shows, while "90000" shows the hours message.
        if (Integer.parseInt(subjectInterval) >= retryDelaySeconds) {
            withView(RedeemVoucherPresenter::showRetryInHours);
        } else {
            withView(RedeemVoucherPresenter::showRetryInMinutes);
        }
    }

    /**
     * True only when both codes are present and isExpiredAfterOneHour holds, in which case the
     * retry delay is shown when the interactor knows an interval. If either is null, nothing is
     * cleared and the result is false.
     */
    private boolean matchesStoredCode(String code) {
        if (code != null && this.storedCode != null) {
            if (DateUtils.isExpiredAfterOneHour(code, this.storedCode)) {
                String subjectInterval = interactor.getSubjectInterval();
                if (subjectInterval != null) {
                    showRetryDelay(subjectInterval);
                }
                return true;
            } else {
                // Otherwise the stored lock dates are cleared, and the result stays false.
                interactor.clearLockDates();
            }
        }
        return false;
    }


    // -------------------------------
    // region --- UserActions      ---
    // -------------------------------

    /**
     * Handle the user action to close the 'pin redeem view'
     */
    public void onCloseRequested() {
        withView(RedeemVoucherView::close);
    }

    /**
     * Handle the user action to change the voucher code
     */
    public void setVoucherCode(@NonNull String code) {
        // Trimmed here so the length check in onSubmitClicked counts only the code itself. For
        // example, " ABCD1234EFGH5678 " becomes 16 characters and passes.
        this.voucherCode = code.trim();
    }

    /**
     * Handle the user action to submit the pin
     */
    public void onSubmitClicked() {
        // Before any success, an empty code shows the empty error and fewer than 16 characters
        // shows the invalid error (15 fails, 16 passes); otherwise the code is submitted. After a
        // success, the button reads Close and this closes the screen.
        if (attemptCount == 0) {
            if (PriceHtmlUtils.isNullOrEmpty(voucherCode)) {
                withView(RedeemVoucherView::showEmptyCodeError);
            } else if (!(voucherCode.length() >= 16)) {
                withView(RedeemVoucherView::showInvalidCodeError);
            } else {
                submitVoucher();
            }
        } else {
            withView(RedeemVoucherView::close);
        }
    }

    // endregion

    // -------------------------------
    // region --- API Operations   ---
    // -------------------------------


    private static void disableSubmit(RedeemVoucherView v) {
        v.setSubmitEnabled(false);
    }

    private static void enableSubmit(RedeemVoucherView v) {
        v.setSubmitEnabled(true);
    }

    private static void showRetryInHours(RedeemVoucherView v) {
        v.showError(PinErrorType.TRY_AGAIN_HRS);
    }

    private static void showRetryInMinutes(RedeemVoucherView v) {
        v.showError(PinErrorType.TRY_AGAIN_MINS);
    }

    private static void showEntryScreen(RedeemVoucherView view) {
        view.showEntryScreen(false);
    }

    private static void showTechnicalError(RedeemVoucherView view) {
        view.showError(PinErrorType.TECHNICAL_ERROR);
    }

    private static void showServerError(RedeemVoucherView view) {
        view.showError(PinErrorType.TECHNICAL_ERROR);
    }

    private static void disableSubmitLocked(RedeemVoucherView view) {
        view.setSubmitEnabled(false);
    }

    private static void showPinBurnt(RedeemVoucherView view) {
        view.showError(PinErrorType.PIN_ALREADY_BURNT);
    }

    private static void showPinExpired(RedeemVoucherView view) {
        view.showError(PinErrorType.PIN_REDEEM_PERIOD_EXPIRED);
    }

    private static void showServiceUnavailable(RedeemVoucherView view) {
        view.showNoConnectionDialog();
    }

    private void updateSubmitState(app.domain.PinValidationResult response,
                                   RedeemVoucherView view) {

        // Submit stays enabled only when matchesStoredCode is false for the validated code.
        view.setSubmitEnabled(!matchesStoredCode(response.getCode()));
    }

    private static void showConfirmation(app.presentation.VoucherRedemptionResult response,
                                         RedeemVoucherView view) {

        view.showConfirmation(response.getProductName(), response.getProductImage(),
                response.getProductPrice());
    }

    private void onVoucherRedeemed(app.presentation.VoucherRedemptionResult voucherRedemptionResult)
            throws Exception {
        // Incremented first, so the next submit closes the screen.
        attemptCount++;
        // Keeps only the digits, dots and commas of the price, so a price such as "12,99 €" is
        // tracked as "12,99".
        tracker.trackVoucherSubmitSuccess(voucherRedemptionResult
                .getProductPrice()
                .replaceAll("[^0123456789.,]", ""));
        withView(v -> showConfirmation(voucherRedemptionResult, v));
    }

    private void onRedeemFinished() throws Exception {
        // Hides the loader that submitVoucher showed.
        withView(RedeemVoucherView::hideOverlay);
    }

    private void handleRedeemError(AldiException.ErrorItem error) {
        // A null error or a null title is ignored entirely, with no view update and no tracking.
        if (error != null && error.getTitle() != null) {
            // Titles are compared as strings. Titles 1 to 4 and 12 show the invalid-code error, 5
            // the technical error, 6 not found, 13 expired, 11 burnt, and 7 to 10 lock submit. Any
            // other title falls through to the code check.
            switch (error.getTitle()) {
                case "1":
                case "2":
                case "3":
                case "4":
                case "12":
                    withView(RedeemVoucherView::showInvalidCodeError);
                    break;
                case "5":
                    withView(RedeemVoucherPresenter::showServerError);
                    break;

                case "6":
                    withView(RedeemVoucherView::showCodeNotFoundError);
                    break;

                case "13":
                    withView(RedeemVoucherPresenter::showPinExpired);
                    break;

                case "11":
                    withView(RedeemVoucherPresenter::showPinBurnt);
                    break;

                case "7":
                case "8":
                case "9":
                case "10":
                    // Lock titles disable submit and, when the interactor knows an interval, show
                    // the hours or minutes wait.
                    String subjectInterval = interactor.getSubjectInterval();
                    errorMessage = tryAgainMessage;
                    withView(RedeemVoucherPresenter::disableSubmitLocked);
                    if (subjectInterval != null) {
                        showRetryDelay(subjectInterval);
                    }
                    break;

                default:
                    // For example, an unknown title with code 503 opens the no-connection dialog,
                    // while code 500 shows the technical error.
                    if (error.getCode() == serviceUnavailableCode) {
                        withView(RedeemVoucherPresenter::showServiceUnavailable);
                    } else {
                        withView(RedeemVoucherPresenter::showTechnicalError);
                    }
                    break;
            }
            // Tracked for every error that has a title, whichever branch ran.
            tracker.trackVoucherSubmitError(error.getMessage());

        }
    }


    // endregion

    private void onInitError(Throwable throwable) {
    }

    private void onPinValidated(app.domain.PinValidationResult pinValidationResult) {
        // Validation results are dropped unless initialize found a stored lock date.
        if (storedCode != null) {
            withView(v -> updateSubmitState(pinValidationResult, v));
        }
    }

    private String voucherCode = "";

    private void submitVoucher() {
        // The overlay shown here is hidden only by onRedeemFinished.
        withView(BaseView::showOverlay);
        interactor.loadLockDate(voucherCode, this::onVoucherRedeemed, this::handleRedeemError,
                voucherMapper::map, this::onRedeemFinished);
    }

    private @NonNull DropshipVoucherView tracker;
    private @NonNull WishlistItemMapper voucherMapper;


    /**
     * Order matters. The entry screen must exist before checkStoredCode toggles its input.
     * storedCodeBlocked is read later by the activity. storedCode is set before loadTimeStamp,
     * because onPinValidated does nothing while it is null.
     */
    public void initialize() {
        tracker.trackLandingPageView(getTargetSessionId(), isOffline());
        withView(RedeemVoucherPresenter::showEntryScreen);
        storedCodeBlocked = checkStoredCode();
        storedCode = interactor.getLockDate();
        // Validation results arrive through onPinValidated, with pinValidationMapper passed for
        // mapping; failures go to onInitError.
        interactor.loadTimeStamp(this::onPinValidated,
                this::onInitError, pinValidationMapper::map);
    }

}
