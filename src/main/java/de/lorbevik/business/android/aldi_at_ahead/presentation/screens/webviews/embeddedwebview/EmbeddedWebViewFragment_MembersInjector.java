package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview;

import dagger.MembersInjector;

public final class EmbeddedWebViewFragment_MembersInjector implements MembersInjector<EmbeddedWebViewFragment> {
  public static void injectPresenter(EmbeddedWebViewFragment instance, EmbeddedWebPresenter presenter) {
    // This direct field write from another class is why the fragment's presenter field cannot be
    // private.
    instance.presenter = presenter;
  }
}
