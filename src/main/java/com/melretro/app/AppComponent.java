/*
 * Declares one inject overload per class that takes its fields from the singleton graph built from
 * AppModule. A caller passes an instance to the overload for its type, and Dagger fills its Inject
 * fields. Because of the Singleton scope, bindings scoped Singleton in AppModule share one
 * instance across all these targets for as long as the component lives. A new target needs its own
 * overload here.
 */
package com.melretro.app;

import com.melretro.app.browser.InAppBrowserActivity;
import com.melretro.app.home.items.SliderViewPager;
import com.melretro.app.mapconsent.presentation.MapConsentActivity;
import com.melretro.app.market.MarketSelectionAdapter;
import com.melretro.app.productdetails.gallery.GalleryActivity;
import com.melretro.app.notification.FirebaseNotificationActionService;
import com.melretro.app.notification.InactivityNotificationService;
import com.melretro.app.notification.ReminderNotificationService;
import com.melretro.app.push.FirebaseNotificationCreatorService;
import com.melretro.app.push.PushSettingsActivity;
import com.melretro.app.push.firebase.AldiFirebaseMessagingService;
import com.melretro.app.scan.PreScanActivity;
import com.melretro.app.sharing.ShareTermsActivity;
import com.melretro.app.sharing.SharingHelperActivity;
import com.melretro.app.storefinder.clean.presentation.mapconsent.StoreMapConsentViewManager;
import com.melretro.app.storefinder.clean.presentation.search.StorefinderSearchActivity;

import javax.inject.Singleton;

import dagger.Component;

/** The Dagger component of the com.melretro screens and services; {@link AppInjector} holds it. */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    /**
     * Dagger injects by the parameter's declared type, so a subclass passed to one of these
     * overloads gets only the fields of the type that overload names.
     */
    void inject(FirebaseNotificationActionService service);

    void inject(InactivityNotificationService service);

    void inject(AldiFirebaseMessagingService service);

    void inject(InAppBrowserActivity activity);

    void inject(MapConsentActivity activity);

    void inject(GalleryActivity activity);

    void inject(PreScanActivity activity);

    void inject(ShareTermsActivity activity);

    void inject(SharingHelperActivity activity);

    void inject(PushSettingsActivity activity);

    void inject(ReminderNotificationService service);

    void inject(StoreMapConsentViewManager viewManager);

    void inject(FirebaseNotificationCreatorService service);

    /**
     * Adapters and views such as MarketSelectionAdapter and SliderViewPager have no framework
     * injection hook; their fields are filled only when code passes them here explicitly.
     */
    void inject(MarketSelectionAdapter adapter);

    void inject(SliderViewPager pager);

    void inject(StorefinderSearchActivity activity);
}
