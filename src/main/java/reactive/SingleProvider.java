package reactive;

import io.reactivex.Observable;

/**
 * Supplies the upstream source.
 *
 * @param <T> the element type of the upstream
 */
public interface SingleProvider<T> {

	/**
	 * Called to obtain the upstream; the returned Observable carries T elements.
	 */
	Observable<T> createSingle();
}
