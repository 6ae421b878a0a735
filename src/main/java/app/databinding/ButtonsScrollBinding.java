/*
 * Holds typed references to the views of a scrolling layout with an icon, a title, a subtitle and
 * three primary buttons, so callers reach them without lookups; a subclass finds the views and
 * passes them to the constructor, which only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;

public abstract class ButtonsScrollBinding extends ViewDataBinding {
  @NonNull
  public final PrimaryButton firstButton;

  @NonNull
  public final PrimaryButton secondButton;

  @NonNull
  public final PrimaryButton thirdButton;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView subtitleText;

  /**
   * Receives each view already located by a subclass; the references are final, so they stay fixed
   * for the life of the binding.
   */
  protected ButtonsScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PrimaryButton firstButton, PrimaryButton secondButton, PrimaryButton thirdButton,
      AppCompatImageView iconView, TextView titleText, ScrollView scrollContainer,
      LinearLayout contentLayout, TextView subtitleText) {
    // The root view and the local field count go to ViewDataBinding, which sizes its observer
    // slots from the count.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.iconView = iconView;
    this.titleText = titleText;
    this.scrollContainer = scrollContainer;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
  }
}
