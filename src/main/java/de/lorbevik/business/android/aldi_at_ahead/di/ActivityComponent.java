/*
 * Narrows the one Activity bound in the graph to the concrete screen class that a dependency asks
 * for. Every method takes that Activity and returns it cast to a single subclass, so a dependency
 * can name its own screen type instead of plain Activity. No method creates or copies anything:
 * the object returned is the same instance the graph holds. A request resolves only when the bound
 * Activity really is the named class or a subclass of it; otherwise the cast throws
 * ClassCastException when that binding is resolved. CheckboxSubfilterActivityProvider,
 * CheckoutRequestEmailActivityProvider and CheckoutWebViewActivityProvider call into these methods
 * and add a null check on the result.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import dagger.Provides;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.checkout.requestemail.CheckoutRequestEmailActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.confirmationemail.ConfirmationEmailActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main.RedeemVoucherActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.SessionExpiredActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter.FilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.LoginActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.PdfViewerActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageListViewerActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageViewerActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.ProductVideoActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.YoutubeVideoActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.threesixtyimage.ThreeSixtyImageActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.RegistrationActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword.ResetPasswordActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.SearchActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.SettingsActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.activities.LanguageActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.social_login.SocialLoginActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting.SortingItemsActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash.SplashActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.checkbox.CheckboxSubfilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.radio.RadioSubfilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.slider.SliderSubfilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough.WalkthroughActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.checkout.CheckoutWebViewActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.maintenance.MaintenanceWebViewActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.mydetails.SSOWebViewActivity;

/**
 * Holds no fields, so every method's result depends only on the Activity passed in, and one module
 * instance can back all the providers that use it.
 */
@dagger.Module
public class ActivityComponent {
    /**
     * Example: with a CheckboxSubfilterActivity bound, this returns that same object typed as
     * CheckboxSubfilterActivity; with a MainActivity bound instead, the cast throws
     * ClassCastException at the point the dependency is resolved.
     */
    @Provides
    public CheckboxSubfilterActivity provideCheckboxSubfilterActivity(Activity activity) {
        // A null Activity survives the cast as null; CheckboxSubfilterActivityProvider is where
        // that becomes a NullPointerException, through checkNotNullFromProvides.
        return (CheckboxSubfilterActivity) activity;
    }

    /**
     * Called by CheckoutRequestEmailActivityProvider from both its get() and its static method, so
     * a change to this cast affects both paths.
     */
    @Provides
    public CheckoutRequestEmailActivity provideCheckoutRequestEmailActivity(Activity activity) {
        return (CheckoutRequestEmailActivity) activity;
    }

    @Provides
    public CheckoutWebViewActivity provideCheckoutWebViewActivity(Activity activity) {
        return (CheckoutWebViewActivity) activity;
    }

    @Provides
    public ConfirmationEmailActivity provideConfirmationEmailActivity(Activity activity) {
        return (ConfirmationEmailActivity) activity;
    }

    /**
     * The cast also succeeds for any subclass of EntryActivity, so a subclass activity satisfies a
     * dependency on EntryActivity as well; the same holds for every method here.
     */
    @Provides
    public EntryActivity provideEntryActivity(Activity activity) {
        return (EntryActivity) activity;
    }

    @Provides
    public FilterActivity provideFilterActivity(Activity activity) {
        return (FilterActivity) activity;
    }

    /**
     * ImageListViewerActivity and ImageViewerActivity have separate methods; a dependency must
     * name the class that is actually bound, or the cast fails.
     */
    @Provides
    public ImageListViewerActivity provideImageListViewerActivity(Activity activity) {
        return (ImageListViewerActivity) activity;
    }

    @Provides
    public ImageViewerActivity provideImageViewerActivity(Activity activity) {
        return (ImageViewerActivity) activity;
    }

    @Provides
    public LanguageActivity provideLanguageActivity(Activity activity) {
        return (LanguageActivity) activity;
    }

    @Provides
    public LoginActivity provideLoginActivity(Activity activity) {
        return (LoginActivity) activity;
    }

    @Provides
    public MainActivity provideMainActivity(Activity activity) {
        return (MainActivity) activity;
    }

    @Provides
    public MaintenanceWebViewActivity provideMaintenanceWebViewActivity(Activity activity) {
        return (MaintenanceWebViewActivity) activity;
    }

    @Provides
    public PdfViewerActivity providePdfViewerActivity(Activity activity) {
        return (PdfViewerActivity) activity;
    }

    @Provides
    public ProductVideoActivity provideProductVideoActivity(Activity activity) {
        return (ProductVideoActivity) activity;
    }

    /**
     * Each subfilter activity (checkbox, radio, slider) has its own method, so a dependency typed
     * to one subfilter cannot be met while a different subfilter activity is bound.
     */
    @Provides
    public RadioSubfilterActivity provideRadioSubfilterActivity(Activity activity) {
        return (RadioSubfilterActivity) activity;
    }

    @Provides
    public RedeemVoucherActivity provideRedeemVoucherActivity(Activity activity) {
        return (RedeemVoucherActivity) activity;
    }

    @Provides
    public RegistrationActivity provideRegistrationActivity(Activity activity) {
        return (RegistrationActivity) activity;
    }

    @Provides
    public ResetPasswordActivity provideResetPasswordActivity(Activity activity) {
        return (ResetPasswordActivity) activity;
    }

    /**
     * The method is spelled provideSsoWebViewActivity while the returned type is
     * SSOWebViewActivity; Dagger matches on the return type, so the spelling does not affect
     * resolution.
     */
    @Provides
    public SSOWebViewActivity provideSsoWebViewActivity(Activity activity) {
        return (SSOWebViewActivity) activity;
    }

    @Provides
    public SearchActivity provideSearchActivity(Activity activity) {
        return (SearchActivity) activity;
    }

    @Provides
    public SessionExpiredActivity provideSessionExpiredActivity(Activity activity) {
        return (SessionExpiredActivity) activity;
    }

    @Provides
    public SettingsActivity provideSettingsActivity(Activity activity) {
        return (SettingsActivity) activity;
    }

    @Provides
    public SliderSubfilterActivity provideSliderSubfilterActivity(Activity activity) {
        return (SliderSubfilterActivity) activity;
    }

    @Provides
    public SocialLoginActivity provideSocialLoginActivity(Activity activity) {
        return (SocialLoginActivity) activity;
    }

    @Provides
    public SortingItemsActivity provideSortingItemsActivity(Activity activity) {
        return (SortingItemsActivity) activity;
    }

    @Provides
    public SplashActivity provideSplashActivity(Activity activity) {
        return (SplashActivity) activity;
    }

    @Provides
    public ThreeSixtyImageActivity provideThreeSixtyImageActivity(Activity activity) {
        return (ThreeSixtyImageActivity) activity;
    }

    @Provides
    public WalkthroughActivity provideWalkthroughActivity(Activity activity) {
        return (WalkthroughActivity) activity;
    }

    /**
     * A dependency on an activity type with no method of this shape here cannot be resolved from
     * this module; supporting another screen means adding one more cast method like these.
     */
    @Provides
    public YoutubeVideoActivity provideYoutubeVideoActivity(Activity activity) {
        return (YoutubeVideoActivity) activity;
    }
}
