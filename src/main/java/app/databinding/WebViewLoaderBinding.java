/*
 * Abstract base for a web view screen binding that holds a root divider, an AldiLoader, an
 * AldiToolbar and the WebView as final fields. WebViewScreenBinding below is a subclass that fills
 * them from its mapped view slots.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar;

public abstract class WebViewLoaderBinding extends ViewDataBinding {

    @NonNull
    public final View rootDivider;
    @NonNull
    public final AldiLoader loader;
    @NonNull
    public final AldiToolbar toolbar;
    @NonNull
    public final WebView webView;
    protected WebViewLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View rootDivider, AldiLoader loader, AldiToolbar toolbar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootDivider = rootDivider;
        this.loader = loader;
        this.toolbar = toolbar;
        this.webView = webView;
    }


}
