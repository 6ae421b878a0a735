package webview

import java.io.Serializable

/**
 * How a web page opens: the web view type key, the toolbar title, the close button type
 * ("xButton" or "backButton"), whether the share icon and the search icon show.
 */
data class WebViewOptions(
    val webViewType: String,
    val title: String,
    val closeButtonType: String,
    val isRightIconVisible: Boolean,
    val isSearchIconVisible: Boolean
) : Serializable
