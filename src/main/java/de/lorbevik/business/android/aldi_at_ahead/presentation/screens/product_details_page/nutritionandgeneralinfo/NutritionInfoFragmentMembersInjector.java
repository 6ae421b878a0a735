/*
 * Sets NutritionInfoFragment's presenter field. injectMembers asks the provider for a presenter on
 * each call, and the static injectPresenter writes the package-private field directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.nutritionandgeneralinfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NutritionInfoFragmentMembersInjector
    implements MembersInjector<NutritionInfoFragment> {
  private final Provider<NutritionInfoPresenter> presenterProvider;

  public NutritionInfoFragmentMembersInjector(Provider<NutritionInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(NutritionInfoFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NutritionInfoFragment instance,
      NutritionInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
