package reactive;

/**
 * Narrows SimpleQueue so poll can be used without handling checked exceptions.
 */
public interface PollableQueue<T> extends SimpleQueue<T> {

	/**
	 * Same as {@link SimpleQueue#poll()}, but throws no checked exception.
	 */
	T poll();
}
