/*
 * Memoizes a Provider: the first get calls the delegate under a lock and stores the result, and
 * later gets return it without locking. wrap does not wrap a provider that is already a
 * DoubleCheck.
 */
package app.inject.internal;

import javax.inject.Provider;

public final class DoubleCheck<T> implements Provider<T> {
    /**
     * Sentinel meaning no value yet, so a delegate that returns null still has its null cached.
     */
    private static final Object UNINITIALIZED = new Object();

    private volatile Provider<T> delegate;

    private volatile Object cachedValue = UNINITIALIZED;

    private DoubleCheck(Provider<T> delegate) {
        this.delegate = delegate;
    }

    @SuppressWarnings("unchecked")
    public static <P extends Provider<T>, T> Provider<T> wrap(P delegate) {
        Preconditions.requireNonNullObject(delegate);
        if (delegate instanceof DoubleCheck<?>) {
            return delegate;
        }
        return new DoubleCheck<T>(delegate);
    }

    /**
     * A delegate's get can re-enter this get on the same thread because the lock is reentrant; if
     * that inner call already stored a different object, this throws.
     */
    private static Object checkReentrantResult(Object currentResult, Object newResult) {
        if ((currentResult != UNINITIALIZED) && (currentResult != newResult)) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning "
                            + "different results: "
                            + currentResult
                            + " & "
                            + newResult
                            + ". This is likely due to a circular dependency.");
        }
        return newResult;
    }

    @Override
    public T get() {
        Object result = cachedValue;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = cachedValue;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    cachedValue = checkReentrantResult(cachedValue, result);
                    // Drops the delegate once the value is stored so it can be garbage collected.
                    delegate = null;
                }
            }
        }
        @SuppressWarnings("unchecked")
        T cachedValueCast = (T) result;
        return cachedValueCast;
    }
}
