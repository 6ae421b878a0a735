/*
 * Gives non-null references to a title text, a primary button and a description text. Subclasses
 * pass the views in that parameter order. The title and description share the TextView type, so
 * only their position tells them apart.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;

public abstract class PrimaryButtonBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final PrimaryButton primaryButton;

  @NonNull
  public final TextView descriptionView;

  protected PrimaryButtonBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, PrimaryButton primaryButton, TextView descriptionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.primaryButton = primaryButton;
    this.descriptionView = descriptionView;
  }
}
