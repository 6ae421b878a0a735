/*
 * Dagger provider for IngredientsPresenter. get() reads one view and one interactor from its two
 * providers and passes them to the static newInstance, which calls the presenter's constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ingredients;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor2;

import javax.inject.Provider;

public final class IngredientsPresenterFactory implements Provider {
  private final Provider<IngredientsView> viewProvider;
  private final Provider<ConfigurationInteractor2> usecaseProvider;

  public IngredientsPresenterFactory(Provider<IngredientsView> viewProvider, Provider<ConfigurationInteractor2> usecaseProvider) {
    this.viewProvider = viewProvider;
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public IngredientsPresenter get() {
    // Each call builds a new presenter from fresh provider values; nothing is cached here.
    return newInstance(viewProvider.get(), usecaseProvider.get());
  }

  public static IngredientsPresenter newInstance(IngredientsView view,
      ConfigurationInteractor2 usecase) {
    return new IngredientsPresenter(view, usecase);
  }
}
