package metadata.batch

import events.MetadataEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MetadataBatcherTest {

    private class Event(private val size: Int) : MetadataEvent {
        override fun size() = size
    }

    @Test
    fun eventsFitWhileTheirSizesAndSeparatorsStayWithinTheLimit() {
        val first = Event(3)
        val events = listOf(first, Event(4))
        // Offset 2: the totals run 6 then 11, so only the first event fits under 9.
        assertEquals(listOf(first), MetadataBatcher(2).takeWithinLimit(events, 9, 2))
        // The last separator is not counted: 3 + 1 + 4 fits a limit of 8 exactly.
        assertEquals(events, MetadataBatcher(0).takeWithinLimit(events, 8, 0))
    }

    @Test
    fun eventsTooLargeAloneMoveToTheOverflow() {
        val big = Event(20)
        val small = Event(2)
        val (batch, overflow) = MetadataBatcher(0).splitIntoBatches(listOf(big, small), 10)
        assertEquals(listOf(small), batch)
        assertEquals(listOf(big), overflow)

        val (none, all) = MetadataBatcher(0).splitIntoBatches(listOf(big), 10)
        assertTrue(none.isEmpty())
        assertEquals(listOf(big), all)
    }
}
