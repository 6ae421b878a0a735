/*
 * Abstract binding base for a screen of action buttons. It exposes a primary continue button, two
 * secondary buttons, title and subtitle texts, an icon, a scroll view, a divider, a link view and
 * an inner ConstraintLayout, plus a bindable ButtonViewState. ActionButtonsBindingImpl supplies
 * the views from its mapped binding array. It also holds the setter that fills viewModel and
 * triggers rebinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import viewstate.ButtonViewState;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton;

public abstract class ActionButtonsBinding2 extends ViewDataBinding {
  @NonNull
  public final PrimaryButton continueButton;

  @NonNull
  public final SecondaryButton backButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final SecondaryButton secondaryButton;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View divider;

  @NonNull
  public final AldiLink linkView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Read by executeBindings on each pass. Null is allowed: it leaves every bound text and content
   * description null and the secondary button GONE.
   */
  @Bindable
  protected ButtonViewState viewModel;

  /**
   * Arguments are assigned one-to-one in declaration order, so the caller's argument order decides
   * which view each field refers to.
   */
  protected ActionButtonsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      PrimaryButton continueButton, SecondaryButton backButton, AppCompatTextView titleText,
      AppCompatImageView icon, SecondaryButton secondaryButton, AppCompatTextView subtitleText,
      ScrollView scrollView, View divider, AldiLink linkView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.backButton = backButton;
    this.titleText = titleText;
    this.icon = icon;
    this.secondaryButton = secondaryButton;
    this.subtitleText = subtitleText;
    this.scrollView = scrollView;
    this.divider = divider;
    this.linkView = linkView;
    this.rootLayout = rootLayout;
  }
}
