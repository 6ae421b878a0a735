/*
 * Holds the views of one card layout: an icon, two texts, a content layout and one PrimaryButton
 * and one SecondaryButton. The constructor stores each reference after the ViewDataBinding super
 * call. There are no bindable variables and no setters, so the binding carries no data, and any
 * content reaches these views through the public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton;

public abstract class CardButtonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final SecondaryButton secondaryButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final PrimaryButton primaryButton;

  /**
   * The two buttons have distinct types, so swapping them fails to compile. titleText and
   * descriptionText share TextView, so swapping those compiles and binds them the wrong way round.
   */
  protected CardButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, SecondaryButton secondaryButton, CardView cardView,
      TextView titleText, TextView subtitleText, ConstraintLayout contentLayout,
      PrimaryButton primaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.secondaryButton = secondaryButton;
    this.cardView = cardView;
    this.titleText = titleText;
    // The parameter is named subtitleText but is stored in descriptionText; callers match by
    // position, so the differing name has no effect on the result.
    this.descriptionText = subtitleText;
    this.contentLayout = contentLayout;
    this.primaryButton = primaryButton;
  }
}
