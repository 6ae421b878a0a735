package injection;

import static injection.Preconditions.checkNotNull;

import javax.inject.Provider;

/** A {@link Provider} that forwards to a delegate which can be set only once. */
public final class DelegateFactory<T> implements Provider<T> {
  private Provider<T> delegate;

  /**
   * Rejects a null delegate and a second call: a delegate can be set only once. The cast assumes
   * delegateProvider is a DelegateFactory.
   */
  public static <T> void setDelegate(Provider<T> delegateProvider, Provider<T> delegate) {
    checkNotNull(delegate);
    DelegateFactory<T> asDelegateFactory = (DelegateFactory<T>) delegateProvider;
    if (asDelegateFactory.delegate != null) {
      throw new IllegalStateException();
    }
    asDelegateFactory.delegate = delegate;
  }

  @Override
  public T get() {
    // Calling get before setDelegate fails here rather than returning null.
    if (delegate == null) {
      throw new IllegalStateException();
    }
    return delegate.get();
  }
}
