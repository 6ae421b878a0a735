/*
 * Builds analytics payloads for search screens and sends each one as a named action. Every method
 * takes a fresh context map from AnalyticsTracker.events, sets a flag key equal to the action name
 * to "1", adds its detail values as strings, and then calls trackAction with that same name.
 * Recipe, product and store searches all report under "e_internal_searches" and differ only in
 * which results-count key they fill. Methods without @JvmStatic are reached from Java through the
 * object's INSTANCE field.
 */
package app.analytics2

object SearchAnalytics {

    /**
     * Tracks an internal search together with the number of recipe results.
     */
    @JvmStatic fun trackInternalSearch(value: String?, resultsCount: Int) {
        val context = AnalyticsTracker.events.createContextMap()
        context["e_internal_searches"] = "1"
        // A null term is sent as an empty string, so the key is always present.
        context["ev_internalsearchterm"] = value.orEmpty()
        // The count goes out as decimal text; for example, 0 results becomes "0".
        context["ev_internalsearchresultsrecipes"] = resultsCount.toString()
        AnalyticsTracker.events.trackAction("e_internal_searches", context)
    }

    @JvmStatic fun trackShowAllRecipes(resultsCount: Int) {
        val context = AnalyticsTracker.events.createContextMap()
        context["e_internal_search_show_all_recipes"] = "1"
        context["ev_internalsearchresultsrecipes"] = resultsCount.toString()
        AnalyticsTracker.events.trackAction("e_internal_search_show_all_recipes", context)
    }

    /**
     * Unlike the other search events, this one also records which screen it came from, under
     * ev_pagename.
     */
    @JvmStatic fun trackNullSearch(screen: String, term: String?) {
        val context = AnalyticsTracker.events.createContextMap()
        context["e_null_searches"] = "1"
        context["ev_internalsearchterm"] = term.orEmpty()
        context["ev_pagename"] = screen
        AnalyticsTracker.events.trackAction("e_null_searches", context)
    }

    @JvmStatic fun trackSearchResultClicked(code: String, position: Int) {
        val context = AnalyticsTracker.events.createContextMap()
        context["e_search_result_clicked"] = "1"
        context["ev_internalsearchtermposition"] = "${position + 1}" // cause indices start from 0
        // The product id is "ch_" followed by the code. With code "123" this gives "ch_123", and
        // the next line sends ";ch_123".
        val product = String.format("%s_%s", "ch", code)
        context["&&products"] = ";$product"
        AnalyticsTracker.events.trackAction("e_search_result_clicked", context)
    }

    /**
     * Sends the same payload as StoreAnalytics.trackButtonLinkClick.
     */
    fun trackButtonLinkClick(buttonLinkName: String?) {
        val context = AnalyticsTracker.events.createContextMap()
        context["e_button_link_click"] = "1"
        context["ev_buttonlinkname"] = buttonLinkName.orEmpty()
        AnalyticsTracker.events.trackAction("e_button_link_click", context)
    }

    fun trackInternalSearchProducts(searchTerm: String, resultsCount: Int) {
        val context = AnalyticsTracker.events.createContextMap()
        context["e_internal_searches"] = "1"
        context["ev_internalsearchterm"] = searchTerm
        // Same event as the recipe search, but the count lands in the products key. searchTerm is
        // non-null, so no empty-string fallback is needed.
        context["ev_internalsearchresultsproducts"] = resultsCount.toString()
        AnalyticsTracker.events.trackAction("e_internal_searches", context)
    }

    fun trackShowAllProducts(resultsCount: Int) {
        val context = AnalyticsTracker.events.createContextMap()
        context["e_internal_search_show_all_product"] = "1"
        context["ev_internalsearchresultsproducts"] = resultsCount.toString()
        AnalyticsTracker.events.trackAction("e_internal_search_show_all_product", context)
    }

    fun trackErrorMessage(errorList: String) {
        val context = AnalyticsTracker.events.createContextMap()
        context["e_error_message"] = "1"
        // errorList is sent as one string, as given, and the component is always "search".
        context["m_error_list"] = errorList
        context["ev_error_component"] = "search"
        AnalyticsTracker.events.trackAction("e_error_message", context)
    }

    fun trackInternalSearchStores(searchTerm: String, resultsCount: Int) {
        val context = AnalyticsTracker.events.createContextMap()
        context["e_internal_searches"] = "1"
        context["ev_internalsearchterm"] = searchTerm
        context["ev_internalsearchresultsstores"] = resultsCount.toString()
        AnalyticsTracker.events.trackAction("e_internal_searches", context)
    }

    fun trackShowAllStores(resultsCount: Int) {
        val context = AnalyticsTracker.events.createContextMap()
        context["e_internal_search_show_all_stores"] = "1"
        context["ev_internalsearchresultsstores"] = resultsCount.toString()
        AnalyticsTracker.events.trackAction("e_internal_search_show_all_stores", context)
    }

    /**
     * Shares the action name with trackSearchResultClicked, but carries the store name and stock
     * indicator instead of a products entry.
     */
    fun trackStoreResultClicked(position: Int, storeName: String, storeStockIndicator: String) {
        val context = AnalyticsTracker.events.createContextMap()
        context["e_search_result_clicked"] = "1"
        context["ev_internalsearchtermposition"] = "${position + 1}" // cause indices start from 0
        context["ev_store_info"] = storeName
        context["ev_store_stock_indicator"] = storeStockIndicator
        AnalyticsTracker.events.trackAction("e_search_result_clicked", context)
    }
}
