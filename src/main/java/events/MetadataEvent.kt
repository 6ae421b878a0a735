package events

/**
 * An event of the metadata batches; [size] is what it costs in a batch.
 */
interface MetadataEvent {
    fun size(): Int
}
