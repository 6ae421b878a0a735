/*
 * Resolves a permission-toggle interactor on demand. Each get() first pulls one object from each
 * of three providers, then hands all of them with the stored fragment to the module, which keeps
 * exactly one.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import app.contract.InteractorB;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AnalyticsInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.TrackingInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.TrackingInteractor2;

import javax.inject.Provider;

/**
 * Picks the InteractorB for the screen fixed at construction by delegating to
 * InteractorBindingsModule.provideFragmentPermissionInteractor. The screen never changes, so the
 * branch taken is always the same.
 */
public final class FragmentPermissionInteractorFactory implements Provider<InteractorB> {
  private final Fragment screen;

  /**
   * Yielded for DirectMarketingToggleFragment and also for any fragment matching none of the three
   * toggle types, a null fragment included.
   */
  private final Provider<TrackingInteractor> legacyConsentInteractorProvider;

  /**
   * Yielded only when the screen is a NewsletterToggleFragment that is not also a
   * DirectMarketingToggleFragment, which is tested first.
   */
  private final Provider<TrackingInteractor2> newsletterConsentInteractorProvider;

  /**
   * Yielded only for a CombinedToggleFragment that matched neither earlier type.
   */
  private final Provider<AnalyticsInteractor> consentInteractorProvider;

  public FragmentPermissionInteractorFactory(Fragment screen,
      Provider<TrackingInteractor> legacyConsentInteractorProvider,
      Provider<TrackingInteractor2> newsletterConsentInteractorProvider,
      Provider<AnalyticsInteractor> consentInteractorProvider) {
    this.screen = screen;
    this.legacyConsentInteractorProvider = legacyConsentInteractorProvider;
    this.newsletterConsentInteractorProvider = newsletterConsentInteractorProvider;
    this.consentInteractorProvider = consentInteractorProvider;
  }

  @Override
  public InteractorB get() {
    // All three providers run on every call even though only one result is returned, so each must
    // be able to build its interactor whatever the screen is.
    return provide(screen, legacyConsentInteractorProvider.get(), newsletterConsentInteractorProvider.get(), consentInteractorProvider.get());
  }

  public static InteractorB provide(Fragment screen, TrackingInteractor legacyConsentInteractor,
      TrackingInteractor2 newsletterConsentInteractor,
      AnalyticsInteractor consentInteractor) {
    // The module returns one of the arguments unchanged, so NullPointerException here means the
    // chosen provider itself yielded null.
    return Preconditions.checkNotNullFromProvides(InteractorBindingsModule.provideFragmentPermissionInteractor(screen, legacyConsentInteractor, newsletterConsentInteractor, consentInteractor));
  }
}
