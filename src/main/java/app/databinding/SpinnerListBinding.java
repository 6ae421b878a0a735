/*
 * Exposes a title, a spinner, a small action button, a recycler list and their container as final
 * typed fields. The class declares no bindable variables of its own, so data reaches these views
 * through code that uses the fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiSpinner;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.PrimaryButtonSmall;

public abstract class SpinnerListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AldiSpinner spinner;

  @NonNull
  public final PrimaryButtonSmall actionButton;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ConstraintLayout container;

  /**
   * The caller passes views already found in the inflated layout, and they are stored exactly as
   * given, in argument order.
   */
  protected SpinnerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AldiSpinner spinner, PrimaryButtonSmall actionButton,
      RecyclerView itemList, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.spinner = spinner;
    this.actionButton = actionButton;
    this.itemList = itemList;
    this.container = container;
  }
}
