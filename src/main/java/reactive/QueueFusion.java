package reactive;

/**
 * A queue that can negotiate a fusion mode.
 */
public interface QueueFusion<T> extends SimpleQueue<T> {
    /**
     * Requests the given fusion mode.
     * @param mode the requested fusion mode
     * @return the resulting fusion mode
     */
    int requestFusion(int mode);
}
