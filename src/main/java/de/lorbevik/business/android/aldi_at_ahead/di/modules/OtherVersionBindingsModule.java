/*
 * A Dagger module in which each abstract @Binds method maps an interface to the implementation
 * Dagger constructs. The static @Provides methods either build an object or return their injected
 * argument under a supertype. TokenRepository and LocalStorageSource are @Singleton, so a
 * singleton-scoped component shares one instance of each. The other bindings give a new or
 * unscoped instance on each request.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import dagger.Binds;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.TrackingInteractor2;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.TrackingInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ProductSearchInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ProductInteractor2;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ProductInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.CatalogInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AnalyticsInteractor2;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AnalyticsInteractor;
import javax.inject.Named;
import app.contract.ProductContract;
import app.contract.InteractorC;
import app.contract.InteractorB;
import dagger.Module;
import dagger.Provides;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.RedeemVoucherRepository;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.TokenRepositoryImpl;
import domain.TokenRepository;
import domain.VoucherRepository;
import javax.inject.Singleton;
import messaging.NewsletterRepository;
import newsletter.NewsletterRepositoryImpl;
import page.PageSource;
import pagedata.PageSourceImpl;
import review.ReviewFragment;
import review.ReviewView;
import storage.LocalStorageSource;
import storage.LocalStorageSourceImpl;
import voucher.VoucherRepositoryImpl;

/**
 * Bindings of another version, moved out of RepositoryBindingsModule, ScreenBindingsModule,
 * FragmentInjectionModule and DataSourceProvidersModule: they bind classes that no file holds, and
 * nothing outside di injects them. The @Named providers, moved out of InteractorBindingsModule,
 * carry no name in the code and nothing asks for them by name. No component includes this module.
 */
@Module
public abstract class OtherVersionBindingsModule {

    @Binds
    abstract VoucherRepository bindVoucherRepository(VoucherRepositoryImpl voucherRepository);

    @Binds
    @Singleton
    abstract TokenRepository bindTokenRepository(TokenRepositoryImpl tokenRepository);

    @Binds
    abstract NewsletterRepository bindNewsletterRepository(NewsletterRepositoryImpl newsletterRepository);

    @Binds
    abstract PageSource bindPageSource(PageSourceImpl pageSource);

    /**
     * Requests for ReviewView receive whatever ReviewFragment instance the graph can supply.
     */
    @Binds
    abstract ReviewView bindReviewView(ReviewFragment reviewFragment);

    /**
     * Casts the Fragment the graph provides. If it is not a SectionFragment, the cast throws
     * ClassCastException when this is injected.
     */
    @Provides
    public static section.SectionFragment provideSectionScreen(Fragment fragment) {
        return (section.SectionFragment) fragment;
    }

    @Provides
    @Singleton
    static LocalStorageSource provideFileSource(@NonNull PreferenceStore preferenceStore) {
        // Wraps the injected PreferenceStore. @Singleton keeps that one wrapper for the
        // component's lifetime.
        return new LocalStorageSourceImpl(preferenceStore);
    }

    @Provides
    @Named
    static ProductContract provideNamedCatalogInteractor(CatalogInteractor catalogInteractor) {
        return catalogInteractor;
    }

    @Provides
    @Named
    static InteractorB provideNamedAnalyticsInteractor2(AnalyticsInteractor2 analyticsInteractor2) {
        return analyticsInteractor2;
    }

    @Provides
    @Named
    static InteractorB provideNamedTrackingInteractor2(TrackingInteractor2 trackingInteractor2) {
        return trackingInteractor2;
    }

    /**
     * Returns the ProductInteractor Dagger built, typed as InteractorC; nothing new is created
     * here.
     */
    @Provides
    @Named
    static InteractorC provideNamedProductInteractor(ProductInteractor productInteractor) {
        return productInteractor;

    }

    @Provides
    @Named
    static InteractorC provideNamedProductInteractor2(ProductInteractor2 productInteractor2) {
        return productInteractor2;

    }

    @Provides
    @Named
    static InteractorB provideNamedAnalyticsInteractor(AnalyticsInteractor analyticsInteractor) {
        return analyticsInteractor;
    }

    @Provides
    @Named
    static ProductContract provideNamedProductSearchInteractor(ProductSearchInteractor productSearchInteractor) {
        return productSearchInteractor;
    }

    @Provides
    @Named
    static InteractorB provideNamedTrackingInteractor(TrackingInteractor trackingInteractor) {
        return trackingInteractor;
    }
}
