package reactive;

import io.reactivex.disposables.Disposable;

/**
 * Fusion-capable queue that can also be disposed.
 */
public interface ConditionalSubscription<T> extends QueueFusion<T>, Disposable {
}
