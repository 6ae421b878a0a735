/*
 * Supplies CheckoutPresenter instances to Dagger. Each get call takes a view and an interactor
 * from their providers and builds a new presenter, and newInstance does the same from values
 * already in hand.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.checkout;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.CheckoutInteractor2;

import javax.inject.Provider;

public final class CheckoutPresenterFactory implements Provider<CheckoutPresenter> {
    private final Provider<CheckoutView> viewProvider;

    private final Provider<CheckoutInteractor2> interactorProvider;

    public CheckoutPresenterFactory(Provider<CheckoutView> viewProvider, Provider<CheckoutInteractor2> interactorProvider) {
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }

    /**
     * Nothing is cached here, so each call returns a separate presenter.
     */
    @Override
    public CheckoutPresenter get() {
        return newInstance(viewProvider.get(), interactorProvider.get());
    }

    public static CheckoutPresenter newInstance(CheckoutView view, CheckoutInteractor2 interactor2) {
        return new CheckoutPresenter(view, interactor2);
    }
}
