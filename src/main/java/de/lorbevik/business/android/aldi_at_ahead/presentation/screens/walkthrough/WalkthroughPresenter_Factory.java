/*
 * Builds WalkthroughPresenter instances. get pulls a view and an interactor from the two stored
 * providers and passes them to create, which calls the constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.MyListInteractor2;

import javax.inject.Provider;

public final class WalkthroughPresenter_Factory implements Provider {
  private final Provider<WalkthroughView> viewProvider;

  private final Provider<MyListInteractor2> interactorProvider;

  public WalkthroughPresenter_Factory(Provider<WalkthroughView> viewProvider,
      Provider<MyListInteractor2> interactorProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public WalkthroughPresenter get() {
    // Each call constructs a new presenter from the providers' current values.
    return create(viewProvider.get(), interactorProvider.get());
  }

  public static WalkthroughPresenter create(WalkthroughView view,
      MyListInteractor2 interactor) {
    return new WalkthroughPresenter(view, interactor);
  }
}
