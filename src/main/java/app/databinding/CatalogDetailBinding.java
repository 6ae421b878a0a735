/*
 * Declares the views of a product detail layout as public non-null fields: texts for the product's
 * title, price and details, a scroll view, two guidelines and an add button. Beside the views it
 * keeps two bindable values, a ProductSummary view model and a subtitle string, and leaves their
 * setters to subclasses. The constructor passes the binding component, root view and
 * observed-field count to the base class, then stores each view it receives.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.ProductSummary;

public abstract class CatalogDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView ingredientsText;

  @NonNull
  public final TextView nutritionText;

  @NonNull
  public final TextView allergensText;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView storageText;

  @NonNull
  public final SecondaryButton addButton;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView reviewsText;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final TextView brandText;

  /**
   * Protected so the concrete binding can read it when it binds. The setter for it is abstract
   * here.
   */
  @Bindable
  protected ProductSummary viewModel;

  @Bindable
  protected String subtitle;

  /**
   * Subclasses must pass the views in this exact order. Most parameters share the TextView type
   * and are told apart only by position, so swapping two arguments silently swaps the views, with
   * no compile error.
   */
  protected CatalogDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, Guideline startGuideline, TextView titleText, TextView priceText,
      TextView unitText, NestedScrollView scrollView, TextView descriptionText,
      TextView ingredientsText, TextView nutritionText, TextView allergensText,
      Guideline endGuideline, TextView storageText, SecondaryButton addButton, TextView ratingText,
      TextView reviewsText, TextView countryText, TextView brandText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.startGuideline = startGuideline;
    this.titleText = titleText;
    this.priceText = priceText;
    this.unitText = unitText;
    this.scrollView = scrollView;
    this.descriptionText = descriptionText;
    this.ingredientsText = ingredientsText;
    this.nutritionText = nutritionText;
    this.allergensText = allergensText;
    this.endGuideline = endGuideline;
    this.storageText = storageText;
    this.addButton = addButton;
    this.ratingText = ratingText;
    this.reviewsText = reviewsText;
    this.countryText = countryText;
    this.brandText = brandText;
  }

  /**
   * Subclasses implement this to store the summary. Null is allowed.
   */
  public abstract void setViewModel(@Nullable ProductSummary viewModel);

  /**
   * Subclasses implement this to store the subtitle. Null is allowed.
   */
  public abstract void setSubtitle(@Nullable String subtitle);
}
