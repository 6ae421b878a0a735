/*
 * Fragment that displays a product's ingredient text under a toolbar titled with the ingredients
 * string. newInstance stores the text in the arguments bundle. When the base class calls
 * onReadyToDisplay, the text is read back and passed to the injected presenter, which calls
 * showIngredients to set it on the bound title view. Refresh and each resume call apply the same
 * status bar style again.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ingredients;

import app.databinding.AbstractGuidelineTextBinding;
import app.ui.IconButtonViewModel;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

public class IngredientsFragment extends IngredientsFragmentBase<AbstractGuidelineTextBinding>
    implements IngredientsView {

  /**
   * Assigned by IngredientsMembersInjector during attach; it is package-private so that the
   * injector can write it directly.
   */
  @Inject IngredientsPresenter presenter;
  /**
   * Set in setBinding. showIngredients needs it bound first.
   */
  private AbstractGuidelineTextBinding binding;

  public static IngredientsFragment newInstance(@Nullable String ingredients) {
    IngredientsFragment fragment = new IngredientsFragment();
    final Bundle arguments = new Bundle();
    // A null text is stored as is and reaches loadIngredients, which accepts null.
    arguments.putString(ARGUMENT_PRODUCT_INGREDIENTS, ingredients);
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  protected int getLayoutResId() {
    return 2131558567;
  }

  @Override
  public void showIngredients(@NonNull String ingredients) {
    binding.titleView.setText(ingredients);
  }

  @Override
  protected void onReadyToDisplay() {
    String ingredients = null;
    // Arguments are null when the fragment was created without newInstance, and the text then
    // stays null.
    if (getArguments() != null) {
      ingredients = getArguments().getString(ARGUMENT_PRODUCT_INGREDIENTS);
    }
    presenter.loadIngredients(ingredients);
  }

  @Override
  protected void setupScreenTransitions() {
    super.setupScreenTransitions();
    // Toolbar content is built here, after the base transition setup has run, and handed to the
    // base class through setToolbarViewModel.
    final IconButtonViewModel buttonViewModel = IconButtonViewModel.builder()
        .textColor(2131100484)
        .backgroundColor(2131100955)
        .text(getString(de.lorbevik.business.android.aldi_at_ahead.R.string.ingredients_title))
        .leftIcon(2131231357, getString(2131951654))
        .build();

    setToolbarViewModel(buttonViewModel);
  }

  @Override
  protected IngredientsPresenter getBasePresenter() {
    return presenter;
  }

  @Override
  protected void setBinding(@NonNull AbstractGuidelineTextBinding binding) {
    this.binding = binding;
  }

  @Override
  public void onRefreshRequested() {
    super.onRefreshRequested();
    setStatusBarStyle(2131100484, false);
  }

  private static final String ARGUMENT_PRODUCT_INGREDIENTS = "ARGUMENT_PRODUCT_INGREDIENTS";

  @Override
  public void onPostResume() {
    super.onPostResume();
    setStatusBarStyle(2131100484, false);
  }

  @Override
  public void onResume() {
    super.onResume();
    setStatusBarStyle(2131100484, false);
  }
}
