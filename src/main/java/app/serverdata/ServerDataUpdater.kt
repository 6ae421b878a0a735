package app.serverdata

import app.config.GetSuggestionLocationUseCase
import app.configv3.ResultHolder

/**
 * Receives updates of the server data.
 */
interface ServerDataUpdater {
    /**
     * Takes the event filter state together with the suggestion-location use case. It suspends, so
     * it must be called from a coroutine.
     */
    suspend fun updateServerData(
        eventFilterState: EventFilterState,
        suggestionLocationUseCase: GetSuggestionLocationUseCase
    )

    /**
     * A separate V3 entry point that takes only a ResultHolder and no filter state.
     */
    suspend fun updateServerDataV3(suggestionLocationUseCase: ResultHolder)
}
