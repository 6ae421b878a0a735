/*
 * Holds a filter state and two nullable configuration results for one server data update.
 */
package app.serverdata

import app.config.GetSuggestionLocationUseCase
import app.configv3.ResultHolder

data class ServerDataUpdate(
    val state: EventFilterState,
    val config: GetSuggestionLocationUseCase?,
    val configV3: ResultHolder?
)
