package reactive;

import java.util.concurrent.Callable;

/**
 * A Callable whose call() throws no checked exception.
 */
public interface ResultCallable<T> extends Callable<T> {
    /**
     * Narrows Callable.call so callers need not catch checked exceptions.
     */
    @Override
    T call();
}
