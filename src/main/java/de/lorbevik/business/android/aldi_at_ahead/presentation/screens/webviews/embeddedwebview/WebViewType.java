/*
 * Named web view types, each carrying the string form that the presenter compares against
 * WebViewOptions.getWebViewType.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview;

public enum WebViewType {
    EXTERNAL("openInBrowser"),
    WITHOUT_NAVIGATION("embeddedBrowserWithoutNavigation"),
    WITH_NAVIGATION("embeddedBrowserWithNavigation"),
    STANDARD("standardWebview");

    private final String webViewType;

    WebViewType(String webViewType) {
        this.webViewType = webViewType;
    }

    /**
     * The presenter matches only "embeddedBrowserWithoutNavigation" and
     * "embeddedBrowserWithNavigation"; other values take its plain open path.
     */
    public String getWebViewType() {
        return webViewType;
    }
}
