/*
 * Abstract data-binding class for a card layout containing a custom primary button and an image
 * inside a constraint container. It exposes the four views as final fields. The constructor
 * forwards the binding component, root and local field count to ViewDataBinding and stores each
 * view unchanged, with no null checks despite @NonNull.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;

public abstract class PrimaryButtonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final PrimaryButton primaryButton;

  @NonNull
  public final ImageView heroSliderImage;

  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout container;

  protected PrimaryButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PrimaryButton primaryButton, ImageView heroSliderImage, CardView card, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.heroSliderImage = heroSliderImage;
    this.card = card;
    this.container = container;
  }
}
