package app.config

import app.config2.WebviewOptions

/**
 * One navigation entry of the configuration: screen key, label, link and how a web link opens.
 */
data class NavigationModel(
    val key: String,
    val label: String,
    val linkToScreen: String,
    val webpageLinkUrl: String,
    val checkboxWebpageLink: Boolean,
    val iconUrl: String,
    val webviewOptions: WebviewOptions?
)
