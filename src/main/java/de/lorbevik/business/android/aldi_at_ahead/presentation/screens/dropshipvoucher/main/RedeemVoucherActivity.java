/*
 * Hosts the dropship voucher redemption screen and acts as the view for RedeemVoucherPresenter. It
 * forwards toolbar, continue-button, back-press and code-entry events to the presenter, and
 * renders what the presenter calls back by swapping an entry fragment and a confirmation fragment
 * in one shared container. onCreate must bind the layout, theme the toolbar and attach listeners
 * before presenter.initialize, because initialize immediately calls showEntryScreen and
 * setSubmitEnabled here. Errors appear inside the entry fragment, found by its tag, and showing
 * one there also disables the continue button.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main;

import app.analytics2.PageTracker;
import app.analytics2.ProductTracker;
import app.databinding.ItemBinding2;
import app.databinding.LoadingToolbarBinding;
import app.ui.IconButtonViewModel;
import app.voucher.DropshipVoucherEntryFragment;
import app.voucher.DropshipVoucherEntryFragment.VoucherEntryListener;

import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.confirmation.DropshipVoucherConfirmationFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsObserverRegistry;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionChecker;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AldiDialogFactory;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardVisibilityListener;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations;
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressHelper;
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressListener;
import de.lorbevik.business.android.aldi_at_ahead.utils.PinErrorType;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import javax.inject.Inject;

public class RedeemVoucherActivity extends BaseRedeemVoucherActivity<RedeemVoucherPresenter>
        implements RedeemVoucherView, VoucherEntryListener, DropshipVoucherView,
        BackPressListener {

    /**
     * Set by RedeemVoucherActivityInjector during injection. It stays null until the
     * context-available callback has run, so it must not be touched before super.onCreate.
     */
    @Inject
    RedeemVoucherPresenter presenter;
    private LoadingToolbarBinding binding;
    private IconButtonViewModel viewModel;
    /**
     * Read from the from_pdp_screen intent extra. It is false when the extra is absent, which
     * selects the neutral theme.
     */
    private boolean fromPdpScreen;
    /**
     * Kept so setSubmitEnabled can reach the entry fragment directly. It is only assigned by
     * showEntryScreen, which must run first.
     */
    private Fragment entryFragment;

    /**
     * Created in bindListeners and registered on the root's view tree only between onResume and
     * onPause, so it is never attached while the screen is paused.
     */
    private KeyboardVisibilityListener layoutListener;


    /**
     * Needs binding to be set, so it runs after setContentView in onCreate.
     */
    private void bindListeners() {
        binding.toolbar.setOnClickListenerLeftIcon(this::onBackClicked);
        binding.continueButton.setOnClickListener(this::onSubmitClicked);
        layoutListener = new KeyboardVisibilityListener(binding.getRoot(), binding.continueButton);
    }

    private void initTheme() {
        applyTheme(fromPdpScreen);
    }

    private static void onDialogDismissed() {

    }


    /**
     * When opened from the product details screen, the status bar and toolbar use the warm text
     * color on a light background with the arrow icon. Otherwise the builder defaults plus the
     * black back icon are used. Both branches keep the same title and back label, and the
     * resulting viewModel is reused later by showConfirmation.
     */
    private void applyTheme(boolean fromPdpScreen) {
        if (fromPdpScreen) {
            setStatusBarColor(R.color.color_text_warm);
            viewModel = IconButtonViewModel.builder()
                    .setTextColor(R.color.color_text_warm)
                    .setBackgroundColor(R.color.color_neutral_light)
                    .setButtonText(getString(R.string.title_redeem_pin))
                    .setLeftIcon(R.drawable.icon_back_arrow, getString(R.string.back))
                    .build();
            binding.toolbar.setViewModel(viewModel);
        } else {
            setStatusBarColor(R.color.color_neutral_light);
            viewModel = IconButtonViewModel.builder()
                    .setButtonText(getString(R.string.title_redeem_pin))
                    .setLeftIcon(R.drawable.icon_back_black, getString(R.string.back))
                    .build();
            binding.toolbar.setViewModel(viewModel);
        }
    }

    private void onBackClicked(View v) {
        presenter.onCloseRequested();
    }

    private void onSubmitClicked(View v) {
        presenter.onSubmitClicked();
    }

    /**
     * The extra key must match the one read in onCreate, or fromPdpScreen stays false.
     */
    static public Intent createIntent(final Context context, boolean fromPdpScreen) {
        Intent intent = new Intent(context, RedeemVoucherActivity.class);
        intent.putExtra("from_pdp_screen", fromPdpScreen);
        return intent;
    }

    // The product details screen opens this screen under this name
    static public Intent newIntent(final Context context, boolean fromPdpScreen) {
        return createIntent(context, fromPdpScreen);
    }


    @NonNull
    @Override
    protected RedeemVoucherPresenter getPresenter() {
        return presenter;
    }

    /**
     * Called by the entry fragment on each edit. The presenter trims the code and holds it until
     * submit.
     */
    @Override
    public void onVoucherChanged(@NonNull final String code) {
        presenter.setVoucherCode(code);
    }

    @Override
    public void showEmptyCodeError() {
        showFragmentError(getString(R.string.cart_add_voucher_empty_code));
    }

    @Override
    public void hideOverlay() {
        ViewAnimations.hideLoader(binding.overlay, binding.loader);
    }

    /**
     * Toggles both the fragment's input and the continue button, so a lock blocks typing as well
     * as submitting.
     */
    @Override
    public void setSubmitEnabled(boolean enabled) {
        ((DropshipVoucherEntryFragment) entryFragment).setInputEnabled(enabled);
        binding.continueButton.setEnabled(enabled);
    }

    @Override
    public void showOverlay() {
        ViewAnimations.showLoader(binding.overlay, binding.loader);
    }

    /**
     * Each type maps to one message shown in the entry fragment. A value with no case here shows
     * nothing.
     */
    @Override
    public void showError(PinErrorType type) {
        switch (type) {
            case TECHNICAL_ERROR:
                showFragmentError(getString(R.string.error_technical_text));
                break;
            case TRY_AGAIN_HRS:
                showFragmentError(getString(R.string.redeem_pin_block_hours));
                break;
            case TRY_AGAIN_MINS:
                showFragmentError(getString(R.string.redeem_pin_block_minutes));
                break;
            case PIN_ALREADY_BURNT:
                showFragmentError(getString(R.string.error_pin_burned));
                break;
            case PIN_REDEEM_PERIOD_EXPIRED:
                showFragmentError(getString(R.string.error_voucher_expired));
                break;
        }
    }

    @Override
    public void handleBackPress() {
        presenter.onCloseRequested();
    }

    @Override
    public void trackVoucherSubmitSuccess(String amount) {
        ProductTracker.trackPinVoucherSubmitSuccess(amount);
    }

    /**
     * The entry fragment gets the tag that showFragmentError searches for. Because commit only
     * schedules the transaction, a lookup made before it executes finds no fragment, and the error
     * is skipped. Animations are applied only when asked for, and initialize asks for none.
     */
    @Override
    public void showEntryScreen(boolean animate) {
        binding.continueButton.setText(getString(R.string.redeem_voucher_continue_button));

        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        if (animate) {
            transaction.setCustomAnimations(R.anim.right_2_left_in, R.anim.left_2_right_out,
                    R.anim.left_2_right_in, R.anim.right_2_left_out);
        }

        entryFragment = DropshipVoucherEntryFragment.newInstance();
        transaction
                .replace(R.id.config_fragment_container, entryFragment, "DropshipVoucherEntry")
                .commit();
    }

    @Override
    public void trackVoucherSubmitError(String error) {
        ProductTracker.trackPinVoucherSubmitError(error);
    }

    /**
     * Notifies product details observers, then finishes and overrides the exit transition with the
     * given animations.
     */
    @RequiresApi(api = android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    @Override
    public void close() {
        ProductDetailsObserverRegistry.getInstance().notifyObservers();
        finish();
        PermissionChecker.INSTANCE.overrideTransition(this, 1, R.anim.right_2_left_in, R.anim.left_2_right_out);
    }

    @Override
    public void showInvalidCodeError() {
        showFragmentError(getString(R.string.cart_add_voucher_invalid_code));
    }

    /**
     * Swaps in the confirmation fragment under a different tag, so later showFragmentError calls
     * find nothing. The continue button becomes Close, which matches the presenter's nonzero
     * attemptCount making the next submit close the screen.
     */
    @Override
    public void showConfirmation(@NonNull String productName, @NonNull String productImage,
                                 @NonNull String productPrice) {
        binding.continueButton.setText(getString(R.string.close));
        viewModel.setTitleVisible(false);
        getSupportFragmentManager()
                .beginTransaction()

                .setCustomAnimations(R.anim.left_2_right_in, R.anim.right_2_left_out,
                        R.anim.right_2_left_in, R.anim.left_2_right_out)
                .replace(R.id.config_fragment_container, DropshipVoucherConfirmationFragment
                        .newInstance(productName, productImage, productPrice),
                        "DropshipVoucherConf")
                .commit();
    }

    /**
     * Records the landing page view with the customer id and login flag supplied by the presenter.
     */
    @Override
    public void trackLandingPageView(@NonNull String customerId, Boolean loggedIn) {
        PageTracker.trackPageView("Dropship Landing Page", "",
                null, null, customerId, loggedIn, "", "");
    }


    /**
     * super.onCreate comes first because it triggers injection of presenter. The layout is bound
     * before theming and listeners, and presenter.initialize runs last since it calls back into
     * the views.
     */
    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dropship_voucher);

        if (getIntent() != null) {
            fromPdpScreen = getIntent().getBooleanExtra("from_pdp_screen", false);
        }

        initTheme();
        bindListeners();
        presenter.initialize();
    }

    /**
     * Removes the keyboard layout listener added in onResume, so it does not fire while paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Back presses are routed to handleBackPress, which asks the presenter to close just as the
     * toolbar arrow does.
     */
    @Override
    public void onResume() {
        super.onResume();
        BackPressHelper.attachBackHandler(this, this);
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Starts the presenter's network observation each time the screen becomes visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        presenter.observeNetwork();

    }

    @Override
    public void showCodeNotFoundError() {
        showFragmentError(getString(R.string.redeem_pin_not_found));

    }

    /**
     * Opened by the presenter's 503 branch. The retry action runs onDialogDismissed, which is
     * empty.
     */
    @Override
    public void showNoConnectionDialog() {
        String title = getString(R.string.no_connection);
        String message = getString(R.string.connection_error_message);
        AldiDialogFactory.INSTANCE.createImageDialog(this,
                getDrawable(R.drawable.icon_no_connection), title,
                message, getString(R.string.retry_caps), RedeemVoucherActivity::onDialogDismissed).show();
    }

    /**
     * Re-enables the continue button unless the presenter found an unexpired lock date during
     * initialize.
     */
    @Override
    public void onValidationRequested() {
        if (!presenter.storedCodeBlocked) {
            binding.continueButton.setEnabled(true);
        }
    }

    /**
     * Acts only once the tagged entry fragment exists. The button is disabled together with the
     * message, and onValidationRequested can enable it again.
     */
    private void showFragmentError(@NonNull String message) {
        Fragment fragment = getSupportFragmentManager()
                .findFragmentByTag("DropshipVoucherEntry");
        if (fragment != null) {
            ((DropshipVoucherEntryFragment) fragment).showError(message);
            binding.continueButton.setEnabled(false);
        }
    }

    /**
     * Exposes the header binding to the base activity.
     */
    @Override
    protected ItemBinding2 getBinding() {
        return binding.header;
    }
}
