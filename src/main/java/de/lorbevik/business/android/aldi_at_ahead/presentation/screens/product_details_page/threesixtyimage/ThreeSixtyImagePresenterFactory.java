/*
 * Builds ThreeSixtyImagePresenter instances for Dagger from a view provider and an interactor
 * provider. The class shares the presenter's package because that constructor is package-private.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.threesixtyimage;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor;

import javax.inject.Provider;

public final class ThreeSixtyImagePresenterFactory implements Provider<ThreeSixtyImagePresenter> {
  private final Provider<ThreeSixtyImageView> viewProvider;
  private final Provider<ConfigurationInteractor> interactorProvider;

  public ThreeSixtyImagePresenterFactory(Provider<ThreeSixtyImageView> viewProvider,
                                         Provider<ConfigurationInteractor> interactorProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ThreeSixtyImagePresenter get() {
    // Reads both providers on each call, so each call returns a new presenter.
    return newInstance(viewProvider.get(), interactorProvider.get());
  }

  /**
   * Builds a presenter straight from dependencies the caller already has.
   */
  public static ThreeSixtyImagePresenter newInstance(ThreeSixtyImageView view, ConfigurationInteractor interactor) {
    return new ThreeSixtyImagePresenter(view, interactor);
  }
}
