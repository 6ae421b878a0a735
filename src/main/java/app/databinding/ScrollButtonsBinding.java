/*
 * Declares the view handles for a layout with a scrollable content area, a description text, a
 * footer text, and a secondary and a primary button. The constructor stores each view in a final
 * field as passed; the primary button is kept under the name button2.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton;

public abstract class ScrollButtonsBinding extends ViewDataBinding {
  @NonNull
  public final SecondaryButton secondaryButton;

  @NonNull
  public final PrimaryButton button2;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView footerText;

  /**
   * descriptionText and footerText are both TextView, so only argument order keeps them apart.
   */
  protected ScrollButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SecondaryButton secondaryButton, PrimaryButton primaryButton, TextView descriptionText,
      ScrollView scrollView, LinearLayout contentContainer, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.secondaryButton = secondaryButton;
    this.button2 = primaryButton;
    this.descriptionText = descriptionText;
    this.scrollView = scrollView;
    this.contentContainer = contentContainer;
    this.footerText = footerText;
  }
}
