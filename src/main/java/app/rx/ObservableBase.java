package app.rx;

import functions.Consumer2;

import disposables.Disposable;

import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.H0_2;
import io.reactivex.internal.operators.observable.I0_2;
import io.reactivex.internal.operators.observable.P0_2;

/**
 * Base class for observables that can be shared through {@link P0_2}.
 *
 * @param <T> the value type of the sequence
 */
public abstract class ObservableBase<T> extends Observable<T> {

    /**
     * Replaces an {@link I0_2} instance by an {@link H0_2} built on its source.
     *
     * @return the replacement, or this instance otherwise
     */
    private ObservableBase<T> unwrapSource() {
        if (this instanceof I0_2) {
            I0_2<T> source = (I0_2<T>) this;
            // The result passes through onConnectableAssembly, so registered hooks see the
            // replacement.
            return plugins.RxHooks.onConnectableAssembly(new H0_2<T>(source.b()));
        }
        return this;
    }

    public abstract void start(Consumer2<? super Disposable> observer);

    /**
     * Every call wraps this in a new P0_2. Keep the returned observable if one shared instance is
     * needed.
     */
    public Observable<T> toSharedObservable() {
        return plugins.RxHooks.onObservableAssembly(new P0_2<T>(this.unwrapSource()));
    }
}
