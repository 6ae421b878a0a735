/*
 * Binds the seven views that ShareTermsActivity needs from the source view, checking the three
 * text views and the web view against their expected types. On unbind it nulls every field, so the
 * activity no longer holds those views.
 */
package com.melretro.app.sharing;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_at_ahead.R;

public class ShareTermsActivity_ViewBinding implements Unbinder {
  private ShareTermsActivity target;

  public ShareTermsActivity_ViewBinding(ShareTermsActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field when the id is missing from the layout,
    // so a layout change shows up at bind time rather than later.
    target.errorView = Utils.findRequiredView(source, R.id.error_view, "field 'errorView'");
    target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.spaceBottom = Utils.findRequiredView(source, R.id.space_bottom, "field 'spaceBottom'");
    target.termsAccept = Utils.findRequiredViewAsType(source, R.id.terms_accept, "field 'termsAccept'", TextView.class);
    target.termsDecline = Utils.findRequiredViewAsType(source, R.id.terms_decline, "field 'termsDecline'", TextView.class);
    target.termsInformation = Utils.findRequiredViewAsType(source, R.id.terms_information, "field 'termsInformation'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ShareTermsActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorView = null;
    target.loadingView = null;
    target.spaceBottom = null;
    target.termsAccept = null;
    target.termsDecline = null;
    target.termsInformation = null;
    target.webView = null;
  }
}
