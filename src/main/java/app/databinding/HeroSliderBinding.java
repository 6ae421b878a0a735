/*
 * Holds the views of one layout: a RecyclerView, four text views, a HeroSlider, a CardView, a
 * PrimaryButton, an ImageView and a container ConstraintLayout, each stored once by the
 * constructor. It declares no bindable variables and no setters, so the binding itself carries no
 * data, and content is applied through the public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.heroslider.HeroSlider;

public abstract class HeroSliderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemsRecycler;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final HeroSlider heroSlider;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final PrimaryButton primaryButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * subtitleText, detailText and labelText are plain TextView, so swapping them compiles.
   * titleText needs an AppCompatTextView, which is a TextView, so it could also be passed into one
   * of those slots without a compile error.
   */
  protected HeroSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemsRecycler, AppCompatTextView titleText, TextView subtitleText,
      TextView detailText, HeroSlider heroSlider, CardView cardView, TextView labelText,
      PrimaryButton primaryButton, ImageView imageView, ConstraintLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemsRecycler = itemsRecycler;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.heroSlider = heroSlider;
    this.cardView = cardView;
    this.labelText = labelText;
    this.primaryButton = primaryButton;
    this.imageView = imageView;
    this.containerLayout = containerLayout;
  }
}
