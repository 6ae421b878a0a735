/*
 * Declares one read-write EventFilterState property for state holders to implement.
 */
package app.state2

import app.serverdata.EventFilterState

interface ViewStateHolder {
    var state: EventFilterState
}
