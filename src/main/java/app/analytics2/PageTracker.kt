/*
 * Builds page-view and asset-click context maps for AnalyticsTracker.events.trackState and keeps
 * the last page name and page type between calls. trackPageView reports the stored previous page,
 * then overwrites both fields with its own arguments, so each view names the one before it.
 * setPreviousPage can replace that stored value between views. resolveAnalyticsPage only maps the
 * stored state into analyticsPage, so it must run after the views it should reflect.
 */
package app.analytics2

/**
 * Handles page-level analytics tracking: page views and asset clicks.
 * Manages the internal state of the last visited page and computed analytics page name.
 */
object PageTracker {

    /**
     * Holds the raw pageName of the last view, not the Product_ prefixed name that is sent for PDP
     * pages.
     */
    private var previousPage = ""
    private var lastPageType = ""

    @JvmStatic
    var analyticsPage = ""
        private set

    @JvmStatic
    fun resolveAnalyticsPage() {
        // Page type is checked before page name, so after a PDP view the result is
        // product_detail_page whatever previousPage holds. A previous page of "Walkthrough_Page_2"
        // with another type gives Homescreen.
        analyticsPage = when {
            lastPageType == "PDP" -> "product_detail_page"
            lastPageType == "RDP" -> "recipe_detail_page"
            previousPage.startsWith("Walkthrough_Page_") -> "Homescreen"
            else -> previousPage
        }
    }

    @JvmStatic
    fun setPreviousPage(previousPage: String) {
        this.previousPage = previousPage
    }

    @JvmStatic
    fun trackPageView(
        pageName: String,
        pageType: String,
        productAvailability: String?,
        language: String?,
        customerId: String?,
        loggedIn: Boolean?,
        mboxId: String?,
        productCodeWithMultiLanguage: String
    ) {
        val contextMap = AnalyticsTracker.events.createContextMap()

        val name = if (pageType == "PDP") "Product_$pageName" else pageName

        contextMap["ev_pagename"] = name
        contextMap["ev_previouspage"] = previousPage
        contextMap["ev_pagetype"] = pageType
        contextMap["ev_language"] = (language ?: "de")
        contextMap["ev_customerid"] = customerId.orEmpty()
        contextMap["ev_loginstatus"] = if (loggedIn == true) "LoggedIn"
        else ""

        contextMap["ev_country"] = "ch"
        contextMap["e_pageview"] = "1"
        if (!mboxId.isNullOrBlank()) {
            contextMap["ev_mboxId"] = mboxId
        }

        // This matches any type ending in PDP, ignoring case, unlike the exact "PDP" checks
        // elsewhere. For type "pdp" and page "42", the map gets ev_sku ch_42 but ev_pagename stays
        // "42".
        if (pageType.endsWith("PDP", true)) {
            val finalProductRef = if (productCodeWithMultiLanguage.isEmpty()) {
                "ch_$pageName"
            } else productCodeWithMultiLanguage
            contextMap["ev_sku"] = "ch_$pageName"
            contextMap["m_prodView"] = "1"
            contextMap["&&products"] = String.format(
                ";%s;;;%s",
                finalProductRef,
                "ch_$pageName"
            )
            contextMap["ev_dropship"] = "ch_$pageName"
        }
        productAvailability?.let {
            contextMap["ev_product_availability"] = it
        }
        AnalyticsTracker.events.trackState("e_pageview", contextMap)

        previousPage = pageName
        lastPageType = pageType
    }

    @JvmStatic
    fun trackAssetClick(
        assetId: String?,
        componentType: String,
        assetFileRef: String?,
        targetScreen: String
    ) {
        val contextMap = AnalyticsTracker.events.createContextMap()
        contextMap["ev_assetid"] = (assetId ?: "")
        contextMap["ev_assetcomponenttype"] = componentType
        contextMap["ev_assetfilereference"] = (assetFileRef ?: "")
        contextMap["ev_assettarget"] = targetScreen
        contextMap["e_asset_click"] = "1"
        AnalyticsTracker.events.trackState("e_asset_click", contextMap)
    }

    fun trackAssetClickOnPage(
        assetId: String?,
        componentType: String,
        pageName: String,
        targetScreen: String
    ) {
        val contextMap = AnalyticsTracker.events.createContextMap()
        contextMap["ev_assetid"] = (assetId ?: "")
        contextMap["ev_assetcomponenttype"] = componentType
        contextMap["ev_pagename"] = pageName
        contextMap["ev_assettarget"] = targetScreen
        contextMap["e_asset_click"] = "1"
        AnalyticsTracker.events.trackState("e_asset_click", contextMap)
    }
}
