/*
 * Binds the activity's four view fields from the given root view, failing when a required view is
 * missing or the WebView has the wrong type. unbind clears them again and drops the target.
 */
package com.melretro.app.browser;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_at_ahead.R;

public class InAppBrowserActivity_ViewBinding implements Unbinder {
    private InAppBrowserActivity target;

    public InAppBrowserActivity_ViewBinding(InAppBrowserActivity target, View source) {
        this.target = target;

        target.errorView = Utils.findRequiredView(source, R.id.txt_error, "field 'errorView'");
        target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
        target.spaceBottom = Utils.findRequiredView(source, R.id.space_bottom, "field 'spaceBottom'");
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        InAppBrowserActivity target = this.target;
        // Target is cleared on the first unbind, so a second call throws instead of silently
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.errorView = null;
        target.loadingView = null;
        target.spaceBottom = null;
        target.webView = null;
    }
}
