/*
 * Lets the component inject the presenter into the web view fragment.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview;

public interface EmbeddedWebViewComponentInjector {
  void inject(EmbeddedWebViewFragment embeddedWebViewFragment);
}
