/*
 * Sets a YoutubeVideoActivity's presenter field from a Provider, as a Dagger MembersInjector.
 * injectMembers takes one presenter per call and passes it to the static injectPresenter, which
 * assigns the package-visible field directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YoutubeVideoActivityMembersInjector implements MembersInjector<YoutubeVideoActivity> {
  private final Provider<YoutubeVideoPresenter> presenterProvider;

  public YoutubeVideoActivityMembersInjector(Provider<YoutubeVideoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(YoutubeVideoActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(YoutubeVideoActivity instance, YoutubeVideoPresenter presenter) {
    instance.presenter = presenter;
  }
}
