/*
 * Turns a nutrition header and item list into calls on NutritionInfoView. loadContent does nothing
 * for a null or empty list. Otherwise, withViewIf from BasePresenter runs showHeader only when the
 * header passes isNotNullOrEmpty, and runs showSpecifications when the list passes
 * CollectionUtils.isNotEmpty.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.nutritionandgeneralinfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor2;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.Specification;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;

import java.util.List;

import javax.inject.Inject;

public class NutritionInfoPresenter
    extends BasePresenter<NutritionInfoView, ConfigurationInteractor2> {

  @Inject
  NutritionInfoPresenter(
      @NonNull NutritionInfoView view, @NonNull ConfigurationInteractor2 configurationInteractor) {
    super(view, configurationInteractor);
  }

  private static void applyHeader(String header, NutritionInfoView nutritionInfoView) {
    nutritionInfoView.showHeader(header);
  }

  private static void applyItems(
      List specifications, NutritionInfoView nutritionInfoView) {
    nutritionInfoView.showSpecifications(specifications);
  }

  public void loadContent(@Nullable String header, List<Specification> nutritionElements) {
    // A null or empty header only skips showHeader, so the rows are still shown; for example,
    // header "" with three items gives just showSpecifications.
    if (nutritionElements != null && nutritionElements.size() > 0) {
      withViewIf(
          PriceHtmlUtils.isNotNullOrEmpty(header),
          nutritionInfoView -> applyHeader(header, nutritionInfoView));
      withViewIf(
          CollectionUtils.isNotEmpty(nutritionElements),
          nutritionInfoView -> applyItems(nutritionElements, nutritionInfoView));
    }
  }
}
