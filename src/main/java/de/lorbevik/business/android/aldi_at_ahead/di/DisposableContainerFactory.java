/*
 * Supplies a new CompositeDisposable both statically and through Provider.get.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DisposableContainerFactory implements Provider<CompositeDisposable> {
  public static CompositeDisposable provideDisposableContainer() {
      return checkNotNullFromProvides(AppModule.provideDisposableContainer());
  }

  @Override
  public CompositeDisposable get() {
    // get() holds no state, so a caller may keep this Provider and call it again; disposing one
    // returned container leaves the others untouched.
    return provideDisposableContainer();
  }
}
