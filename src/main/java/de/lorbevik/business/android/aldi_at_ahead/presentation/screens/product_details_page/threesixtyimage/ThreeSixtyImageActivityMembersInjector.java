/*
 * Sets a ThreeSixtyImageActivity's presenter field from a Provider, as a Dagger MembersInjector.
 * injectMembers takes one presenter per call and passes it to the static injectPresenter, which
 * assigns the package-visible field directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.threesixtyimage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThreeSixtyImageActivityMembersInjector implements MembersInjector<ThreeSixtyImageActivity> {
  private final Provider<ThreeSixtyImagePresenter> presenterProvider;

  public ThreeSixtyImageActivityMembersInjector(Provider<ThreeSixtyImagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ThreeSixtyImageActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ThreeSixtyImageActivity instance, ThreeSixtyImagePresenter presenter) {
    instance.presenter = presenter;
  }
}
