/*
 * Shows a product's nutrition table. newInstance packs a header and a list of Specification items
 * into the fragment arguments. onReadyToDisplay reads them back and hands them to the injected
 * NutritionInfoPresenter, which calls showHeader and showSpecifications back on this view. If
 * there are no items, the layout root is hidden and the presenter is not called. binding arrives
 * through setBinding and must be set before onReadyToDisplay or either show method runs.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.nutritionandgeneralinfo;

import app.databinding.ListingContentBinding;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.BR;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionChecker;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.Specification;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.ui.IconButtonViewModel;

public class NutritionInfoFragment extends NutritionInfoBaseFragment<ListingContentBinding>
    implements NutritionInfoView {

  /**
   * Filled by NutritionInfoFragmentMembersInjector during onAttach, before any display callback
   * reads it.
   */
  @Inject NutritionInfoPresenter presenter;

  private ListingContentBinding binding;

  public static NutritionInfoFragment newInstance(
      List<Specification> nutritionItems, String header) {
    NutritionInfoFragment nutritionListFragment = new NutritionInfoFragment();
    Bundle args = new Bundle();
    // These two keys must match the ones read back in onReadyToDisplay.
    args.putString("ARGUMENT_PRODUCT_NUTRIENTS_HEADER", header);
    // Copied into an ArrayList because Bundle stores parcelable lists only as ArrayList; a null
    // nutritionItems throws here, since the ArrayList copy constructor rejects null.
    args.putParcelableArrayList(
        "ARGUMENT_PRODUCT_NUTRIENTS", new ArrayList<Specification>(nutritionItems));
    nutritionListFragment.setArguments(args);
    return nutritionListFragment;
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_product_nutrition_and_general_info;
  }

  @Override
  protected BasePresenter getBasePresenter() {
    return presenter;
  }

  @Override
  protected void onReadyToDisplay() {
    String header = null;
    List<Specification> nutritionElements = null;

    if (getArguments() != null) {
      header = getArguments().getString("ARGUMENT_PRODUCT_NUTRIENTS_HEADER");
      // Android 13 (API 33) added the class-typed getParcelableArrayList; older versions only have
      // the untyped overload, which is deprecated from 33 on.
      if (PermissionChecker.isSdkAtLeast33()) {
        nutritionElements =
            getArguments()
                .getParcelableArrayList(
                    "ARGUMENT_PRODUCT_NUTRIENTS", Specification.class);
      } else {
        nutritionElements = getArguments().getParcelableArrayList("ARGUMENT_PRODUCT_NUTRIENTS");
      }
    }

    // Missing arguments, a missing list or zero rows hide the root and skip loadContent; a header
    // alone is not enough to show the screen.
    if (nutritionElements != null && nutritionElements.size() > 0) {
      binding.getRoot().setVisibility(View.VISIBLE);
      presenter.loadContent(header, nutritionElements);

    } else {
      binding.getRoot().setVisibility(View.GONE);
    }
  }

  @Override
  protected void setupScreenTransitions() {
    super.setupScreenTransitions();
    setToolbarViewModel(
        IconButtonViewModel.builder()
            .backgroundColor(R.color.white)
            .textColor(R.color.selago)
            .text(getString(R.string.product_details_nutritional_table))
            .leftIcon(R.drawable.ic_back, getString(R.string.back))
            .build());
  }

  @Override
  protected void setBinding(@NonNull ListingContentBinding binding) {
    this.binding = binding;
  }

  @Override
  public void showSpecifications(@NonNull List<Specification> specifications) {
    // Each Specification is bound into its own view_nutrient_row layout through the nutrient
    // binding variable.
    binding.itemContainer.bindItems(BR.nutrient, specifications, R.layout.view_nutrient_row);
  }

  @Override
  public void showHeader(@NonNull String header) {
    // The title is a fixed string, and the header value is formatted into the per-portion subtitle
    // string.
    binding.titleText.setText(getString(R.string.product_details_per_100_g_1));
    binding.subtitleText.setText(
        String.format(getString(R.string.product_details_per_portion_1), header));
  }
}
