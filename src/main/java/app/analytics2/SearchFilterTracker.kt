package app.analytics2

import com.annimon.stream.Collectors
import com.annimon.stream.Stream

/**
 * Utility class to track search filters.
 */
object SearchFilterTracker {

    /**
     * Tracks the search filters applied by the user.
     *
     * @param filters List of filter names applied by the user during the search.
     */
    @JvmStatic
    fun trackSearchFilter(filters: List<String>) {
        // Convert the list of filters to a single string, separating them by a comma
        val filtersString = Stream.of(filters)
            .collect(Collectors.joining(","))  // Join filters with a comma

        // Create a context map to hold the data for tracking
        val contextMap: MutableMap<String, String> = AnalyticsTracker.createContextData()

        // Add filter data to the context map
        contextMap["e_internal_search_filter"] = "1"  // Flag indicating a search filter was used
        // Filters are joined with plain commas and no escaping, so a filter name containing a
        // comma cannot be told apart; an empty list gives an empty string.
        contextMap["ev_internalsearchtermfilter"] = filtersString.orEmpty()  // Store the applied filters in the context map

        // Track the action using Adobe's tracking method with the filter data
        AnalyticsTracker.trackAction("e_internal_search_filter", contextMap)
    }
}
