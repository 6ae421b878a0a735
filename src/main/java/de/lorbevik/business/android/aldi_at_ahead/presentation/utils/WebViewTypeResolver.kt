/*
 * Maps the free-form webViewType string in WebViewOptions to a WebViewType by substring match,
 * defaulting to EXTERNAL.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.WebViewType
import javax.inject.Inject
import webview.WebViewOptions

class WebViewTypeResolver @Inject constructor() {

    fun resolveWebViewType(webViewOptions: WebViewOptions?): WebViewType {

        // Null options, an empty type string, or a string matching no type all give EXTERNAL. The
        // checks run in the order written, so a string containing several types' strings resolves
        // to the first match.
        return webViewOptions?.takeIf { it.webViewType.isNotEmpty() }?.let { options ->
            when {
                options.webViewType.contains(WebViewType.EXTERNAL.webViewType) -> WebViewType.EXTERNAL
                options.webViewType.contains(WebViewType.WITH_NAVIGATION.webViewType) -> WebViewType.WITH_NAVIGATION
                options.webViewType.contains(WebViewType.WITHOUT_NAVIGATION.webViewType) -> WebViewType.WITHOUT_NAVIGATION
                options.webViewType.contains(WebViewType.STANDARD.webViewType) -> WebViewType.STANDARD
                else -> WebViewType.EXTERNAL
            }
        } ?: WebViewType.EXTERNAL
    }
}
