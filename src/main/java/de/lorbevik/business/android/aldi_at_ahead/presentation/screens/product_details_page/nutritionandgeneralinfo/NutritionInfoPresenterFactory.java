/*
 * Builds a NutritionInfoPresenter from a view provider and a ConfigurationInteractor2 provider.
 * get takes one value from each provider per call and passes them to the constructor. newInstance
 * lets callers that already hold both arguments build a presenter directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.nutritionandgeneralinfo;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor2;

import javax.inject.Provider;

/**
 * Implements the raw Provider type; get narrows its return type to NutritionInfoPresenter.
 */
public final class NutritionInfoPresenterFactory implements Provider {
  private final Provider<NutritionInfoView> viewProvider;
  private final Provider<ConfigurationInteractor2> configurationInteractorProvider;

  public NutritionInfoPresenterFactory(Provider<NutritionInfoView> viewProvider,
      Provider<ConfigurationInteractor2> configurationInteractorProvider) {
    this.viewProvider = viewProvider;
    this.configurationInteractorProvider = configurationInteractorProvider;
  }

  public static NutritionInfoPresenter newInstance(NutritionInfoView nutritionInfoView, ConfigurationInteractor2 configurationInteractor) {
    return new NutritionInfoPresenter(nutritionInfoView, configurationInteractor);
  }

  @Override
  public NutritionInfoPresenter get() {
    return newInstance(viewProvider.get(), configurationInteractorProvider.get());
  }
}
