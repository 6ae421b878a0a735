/*
 * Defines the entry point that SsoWebViewBaseActivity.inject casts its generated component to.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.mydetails;

public interface SSOWebViewActivityComponent {
  void injectActivity(SSOWebViewActivity activity);
}
