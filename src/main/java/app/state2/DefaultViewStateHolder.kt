/*
 * Keeps one EventFilterState in memory for the ViewStateHolder property. It starts as
 * Enabled(false) until a caller assigns another value.
 */
package app.state2

import app.serverdata.EventFilterState

class DefaultViewStateHolder : ViewStateHolder {

    private var stateValue: EventFilterState = EventFilterState.Enabled(false)

    override var state: EventFilterState
        get() = stateValue
        set(value) {
            stateValue = value
        }
}
