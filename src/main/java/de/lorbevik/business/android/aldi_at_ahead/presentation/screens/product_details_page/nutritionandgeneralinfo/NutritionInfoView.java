/*
 * Contract driven by the nutrition presenter: one call shows the header text and one shows the
 * list of Specification rows, each with a non-null argument.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.nutritionandgeneralinfo;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.Specification;

import java.util.List;

public interface NutritionInfoView extends BaseView {
  void showSpecifications(@NonNull List<Specification> specifications);

  void showHeader(@NonNull String header);
}
