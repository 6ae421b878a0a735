/*
 * Specializes ValueMapper with List of EventRecord and String type arguments.
 */
package app.config.provider

import app.events.EventRecord
import app.function.ValueMapper

interface ListConverter : ValueMapper<List<EventRecord>, String>
