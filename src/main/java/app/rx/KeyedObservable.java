package app.rx;

import io.reactivex.Observable;

/**
 * An observable sequence that carries a key.
 *
 * @param <K> the key type.
 * @param <T> the value type.
 */
public abstract class KeyedObservable<K, T> extends Observable<T> {

    /**
     * The key of this observable
     */
    final K key;

    /**
     * The key is fixed at construction. Only classes in app.rx can read it.
     */
    protected KeyedObservable(K key) {
        this.key = key;
    }
}
