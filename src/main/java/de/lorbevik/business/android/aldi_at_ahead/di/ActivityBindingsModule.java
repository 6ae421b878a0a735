/*
 * Maps each screen's view interface to the activity that implements it, so Dagger can meet a
 * request for a view type such as LoginView with the LoginActivity instance already in the graph.
 * The methods have no bodies. Dagger reads only each signature, pairing the return type (what is
 * asked for) with the parameter type (what is supplied). Each binding compiles only if the
 * activity implements the returned view and the activity type itself is bound in the same graph.
 * Each view type appears once here, and a second binding for it in one graph is a
 * duplicate-binding error at compile time.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import dagger.Binds;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.checkout.requestemail.CheckoutRequestEmailActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.checkout.requestemail.CheckoutRequestEmailView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.confirmationemail.ConfirmationEmailActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.confirmationemail.ConfirmationEmailView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main.RedeemVoucherActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main.RedeemVoucherView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.SessionExpiredActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.SessionExpiredView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter.FilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter.FilterView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.LoginActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.LoginView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.PdfViewerActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.PdfViewerView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageListViewerActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageListViewerView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageViewerActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageViewerView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.ProductVideoActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.ProductVideoView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.YoutubeVideoActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.YoutubeVideoView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.threesixtyimage.ThreeSixtyImageActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.threesixtyimage.ThreeSixtyImageView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.RegistrationActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.RegistrationView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword.ResetPasswordActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword.ResetPasswordView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.SearchActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.SearchView2;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.SettingsActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.SettingsView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.activities.LanguageActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.activities.LanguageView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.social_login.SocialLoginActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.social_login.SocialLoginView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting.SortingItemsActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting.SortingItemsView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash.SplashActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash.SplashView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.checkbox.CheckboxSubfilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.checkbox.CheckboxSubfilterView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.radio.RadioSubfilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.radio.RadioSubfilterView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.slider.SliderSubfilterActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.slider.SliderSubfilterView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough.WalkthroughActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough.WalkthroughView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.checkout.CheckoutWebViewActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.checkout.CheckoutView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.mydetails.MyDetailsView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.mydetails.SSOWebViewActivity;

@dagger.Module
public abstract class ActivityBindingsModule {
    /**
     * The method names play no part at runtime, so renaming bindEntryActivity changes nothing.
     * Changing the return or parameter type changes which request is served and by what.
     */
    @Binds
    abstract EntryView bindEntryActivity(EntryActivity activity);

    /**
     * A request for SplashView yields the SplashActivity object itself, so a presenter holding the
     * view holds a reference to that activity.
     */
    @Binds
    abstract SplashView bindSplashActivity(SplashActivity activity);

    /**
     * SessionExpiredActivity sits in the entry package next to EntryActivity but has its own view
     * type, so injection cannot hand one screen's activity to the other's presenter.
     */
    @Binds
    abstract SessionExpiredView bindSessionExpiredActivity(SessionExpiredActivity activity);

    @Binds
    abstract LoginView bindLoginActivity(LoginActivity activity);

    @Binds
    abstract SocialLoginView bindSocialLoginActivity(SocialLoginActivity activity);

    @Binds
    abstract RegistrationView bindRegistrationActivity(RegistrationActivity activity);

    @Binds
    abstract ResetPasswordView bindResetPasswordActivity(ResetPasswordActivity activity);

    @Binds
    abstract MainView bindMainActivity(MainActivity activity);

    @Binds
    abstract CheckoutRequestEmailView bindCheckoutRequestEmailActivity(CheckoutRequestEmailActivity activity);

    /**
     * The type served is SearchView2, so only code that asks for exactly SearchView2 receives
     * SearchActivity through this line.
     */
    @Binds
    abstract SearchView2 bindSearchActivity(SearchActivity activity);

    /**
     * CheckoutView is supplied by CheckoutWebViewActivity, so searching for a CheckoutActivity
     * will not show where this view comes from.
     */
    @Binds
    abstract CheckoutView bindCheckoutWebViewActivity(CheckoutWebViewActivity activity);

    @Binds
    abstract ConfirmationEmailView bindConfirmationEmailActivity(ConfirmationEmailActivity activity);

    /**
     * ImageViewerView and ImageListViewerView come from the same package but are bound separately,
     * so each activity must implement its own interface.
     */
    @Binds
    abstract ImageViewerView bindImageViewerActivity(ImageViewerActivity activity);

    @Binds
    abstract SortingItemsView bindSortingItemsActivity(SortingItemsActivity activity);

    @Binds
    abstract ImageListViewerView bindImageListViewerActivity(ImageListViewerActivity activity);

    @Binds
    abstract ThreeSixtyImageView bindThreeSixtyImageActivity(ThreeSixtyImageActivity activity);

    @Binds
    abstract FilterView bindFilterActivity(FilterActivity activity);

    @Binds
    abstract RedeemVoucherView bindRedeemVoucherActivity(RedeemVoucherActivity activity);

    @Binds
    abstract PdfViewerView bindPdfViewerActivity(PdfViewerActivity activity);

    /**
     * ProductVideoView and YoutubeVideoView are separate bindings, so a presenter typed to one can
     * never be given the other screen's activity.
     */
    @Binds
    abstract ProductVideoView bindProductVideoActivity(ProductVideoActivity activity);

    @Binds
    abstract YoutubeVideoView bindYoutubeVideoActivity(YoutubeVideoActivity activity);

    /**
     * The checkbox, radio and slider subfilter screens each bind their own view type, so changing
     * one subfilter interface affects only the activity bound on its line.
     */
    @Binds
    abstract CheckboxSubfilterView bindCheckboxSubfilterActivity(CheckboxSubfilterActivity activity);

    @Binds
    abstract RadioSubfilterView bindRadioSubfilterActivity(RadioSubfilterActivity activity);

    @Binds
    abstract SliderSubfilterView bindSliderSubfilterActivity(SliderSubfilterActivity activity);

    @Binds
    abstract SettingsView bindSettingsActivity(SettingsActivity activity);

    /**
     * MyDetailsView is supplied by SSOWebViewActivity. As with CheckoutView, the activity's name
     * does not show which view it serves.
     */
    @Binds
    abstract MyDetailsView bindSSOWebViewActivity(SSOWebViewActivity activity);

    @Binds
    abstract LanguageView bindLanguageActivity(LanguageActivity activity);

    /**
     * A new screen needs one more method of this shape, and its activity must also be bound into
     * the graph, or Dagger reports a missing binding for the parameter.
     */
    @Binds
    abstract WalkthroughView bindWalkthroughActivity(WalkthroughActivity activity);
}
