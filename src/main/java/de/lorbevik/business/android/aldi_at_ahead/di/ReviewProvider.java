/*
 * Supplies a ReviewFragment by passing the current Fragment to
 * FragmentInjectionModule.provideReviewScreen and refusing null.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.fragment.app.Fragment;

import review.ReviewFragment;

import javax.inject.Provider;

public final class ReviewProvider implements Provider {
  private final FragmentInjectionModule module;

  private final Provider<Fragment> fragmentProvider;

  public ReviewProvider(FragmentInjectionModule module, Provider<Fragment> fragmentProvider) {

    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ReviewFragment get() {
      // fragmentProvider is consulted on every get(); a null from provideReviewScreen becomes a
      // NullPointerException here.
      return checkNotNullFromProvides(module.provideReviewScreen(fragmentProvider.get()));
  }

  /**
   * Same lookup without a provider instance, taking the module and Fragment as arguments.
   */
  public static ReviewFragment provideReview(FragmentInjectionModule instance, Fragment fragment) {
      return checkNotNullFromProvides(instance.provideReviewScreen(fragment));
  }
}
