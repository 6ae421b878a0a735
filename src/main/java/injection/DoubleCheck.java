package injection;

import static injection.Preconditions.checkNotNull;

import dagger.Lazy;

import javax.inject.Provider;

/** Caches a scoped object using double check locking idiom */
public final class DoubleCheck<T> implements Provider<T>, Lazy<T> {
  /**
   * This is a private sentinel, so a provider that returns null still counts as initialized and is
   * not asked again.
   */
  private static final Object UNINITIALIZED = new Object();

  private volatile Provider<T> factory;
  private volatile Object value = UNINITIALIZED;

  private DoubleCheck(Provider<T> factory) {
    this.factory = factory;
  }

  /**
   * Returns a {@link Lazy} for the given provider, reusing it if it already is one and otherwise
   * wrapping it in a caching instance.
   */
  public static <P extends Provider<T>, T> Lazy<T> asLazy(P provider) {
    // An existing Lazy is returned as is, so a value is never cached twice.
    if (provider instanceof Lazy) {
      return (Lazy<T>) provider;
    }
    return new DoubleCheck<T>(checkNotNull(provider));
  }

  /**
   * Returns a {@link Provider} instance that caches the value from the given delegate provider.
   */
  public static <P extends Provider<T>, T> Provider<T> wrap(P delegate) {
    checkNotNull(delegate);
    // A delegate that is already a DoubleCheck is returned unwrapped to avoid stacking caches.
    return (delegate instanceof DoubleCheck)
        ? delegate
        : new DoubleCheck<T>(delegate);
  }

  /**
   * Accepts newValue when nothing was stored yet or when it is the same instance. Any other pair
   * throws.
   */
  private static Object checkNotRecursive(Object oldValue, Object newValue) {
    if (oldValue != UNINITIALIZED && oldValue != newValue) {
      throw new IllegalStateException(
          "Scoped provider was invoked recursively returning "
              + "different results: "
              + oldValue
              + " & "
              + newValue
              + ". This is likely "
              + "due to a circular dependency.");
    }
    return newValue;
  }

  @Override
  public T get() {
    Object result = value;
    // The first read takes no lock. Only the uninitialized case enters the monitor.
    if (result == UNINITIALIZED) {
      synchronized (this) {
        // Re-read under the lock, because another thread may have stored the value while this one
        // waited.
        result = value;
        if (result == UNINITIALIZED) {
          result = factory.get();
          value = checkNotRecursive(value, result);
          // Null out the reference to the provider. We are never going to need it again, so we
          // can make it eligible for GC.
          factory = null;
        }
      }
    }
    return (T) result;
  }
}
