/*
 * Defines the activity-level Dagger subcomponent. It is a child of ActivityRetainedComponent,
 * because ActivityRetainedComponent installs ActivityModule and that module's subcomponents
 * attribute names this class. Each instance is built through the nested Builder, which must
 * receive the Activity before build(). That activity can then be injected by every binding in the
 * listed modules. Dagger implements all abstract methods this class inherits from its screen
 * injector interfaces, so adding a screen's injector interface to this list is what lets that
 * screen be injected here. Its own modules, FragmentModule and ViewModule, in turn declare
 * FragmentComponent and ViewComponent as its children.
 */
package de.lorbevik.business.android.aldi_at_ahead;

import android.app.Activity;

import dagger.BindsInstance;
import dagger.Subcomponent;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

import de.lorbevik.business.android.aldi_at_ahead.di.ActivityBindingsModule;
import de.lorbevik.business.android.aldi_at_ahead.di.ActivityBindingsModule2;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.SessionExpiredActivityInjector;

/**
 * Bindings come from the listed modules and from the components above this one. A key bound twice
 * among these modules makes Dagger report a duplicate binding error. The di-package
 * ActivityComponent module and the Hilt ActivityComponent interface are written with full package
 * names so they do not clash with this class's own name.
 */
@Subcomponent(
    modules = {
      ActivityBindingsModule.class,
      ActivityBindingsModule2.class,
      de.lorbevik.business.android.aldi_at_ahead.di.ActivityComponent.class,
      FragmentModule.class,
      ViewModule.class, dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule.class, dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule.class
    })
public abstract class ActivityComponent
    implements
        dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.checkout.ActivityInjector,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.checkout.requestemail.CheckoutRequestEmailActivityInjector,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.confirmationemail.ConfirmationEmailActivityInjector,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main.RedeemVoucherInjector,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivityInjector,
        SessionExpiredActivityInjector,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter.FilterActivityInjector,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.LoginInjector,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainInjector,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.PdfViewerActivityInjector,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageListViewerInjector,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageViewerInjector,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.ProductVideoActivityComponent,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.YoutubeVideoActivityComponent,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.threesixtyimage.ThreeSixtyImageActivityComponent,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.RegistrationActivityComponent,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword.ResetPasswordActivityInjector,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.SearchActivityInjector,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.SettingsActivityInjector,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.activities.LanguageActivityInjector,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.social_login.SocialLoginActivityInjector,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting.SortingActivityInjector,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash.SplashActivityInjector,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.checkbox.CheckboxSubfilterInjector,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.radio.RadioSubfilterActivityInjector,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.slider.SliderSubfilterActivityInjector,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.tamperdetectionscreen.TamperDetectionActivityInjector,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough.WalkthroughActivityInjector,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.mydetails.SSOWebViewActivityComponent {

  /** This is the Builder counterpart to the {@link ActivityComponent}. */
  @Subcomponent.Builder
  interface Builder extends ActivityComponentBuilder {
    @Override
    ActivityComponentBuilder activity(@BindsInstance Activity activity);
  }
}
