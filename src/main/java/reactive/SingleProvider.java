package reactive;

import io.reactivex.l_2;

/**
 * Supplies the upstream source.
 *
 * @param <T> the element type of the upstream
 */
public interface SingleProvider<T> {

	/**
	 * Called to obtain the upstream; the returned l_2 carries T elements.
	 */
	l_2<T> createSingle();
}
