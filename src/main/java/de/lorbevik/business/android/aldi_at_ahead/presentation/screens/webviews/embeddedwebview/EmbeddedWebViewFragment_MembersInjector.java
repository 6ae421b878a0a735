/*
 * Injects the presenter into the web view fragment by assigning the field directly, which is why
 * the fragment's presenter field is not private.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EmbeddedWebViewFragment_MembersInjector implements MembersInjector<EmbeddedWebViewFragment> {
  private final Provider<EmbeddedWebPresenter> presenterProvider;

  public EmbeddedWebViewFragment_MembersInjector(Provider<EmbeddedWebPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(EmbeddedWebViewFragment instance) {
    // Each injection takes a new presenter from the provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EmbeddedWebViewFragment instance, EmbeddedWebPresenter presenter) {
    instance.presenter = presenter;
  }
}
