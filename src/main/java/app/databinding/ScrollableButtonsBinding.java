/*
 * Exposes the views of a scrollable screen: a title, a scroll view with its content layout, a
 * footer text and two buttons. The constructor stores each view as passed.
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

public abstract class ScrollableButtonsBinding extends ViewDataBinding {
  @NonNull
  public final SecondaryButton button1;

  @NonNull
  public final PrimaryButton button2;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView footerText;

  protected ScrollableButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SecondaryButton secondaryButton, PrimaryButton primaryButton, TextView titleText,
      ScrollView scrollView, LinearLayout contentLayout, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    // The secondary button parameter becomes button1 and the primary one becomes button2. The
    // field names give order, not button kind: button1 is the SecondaryButton and button2 the
    // PrimaryButton.
    this.button1 = secondaryButton;
    this.button2 = primaryButton;
    this.titleText = titleText;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.footerText = footerText;
  }
}
