package reactive;

/**
 * Basic queue operations.
 */
public interface SimpleQueue<T> {

	/**
	 * Adds the given element.
	 *
	 * @param value the element to add
	 * @return true if the element was added
	 */
	boolean offer(T value);

	/**
	 * Removes and returns the head of this queue.
	 *
	 * @return the head of this queue
	 */
	T poll() throws Exception;

	/**
	 * Removes all items.
	 */
	void clear();

	/**
	 * Returns true if the queue is empty
	 */
	boolean isEmpty();
}
