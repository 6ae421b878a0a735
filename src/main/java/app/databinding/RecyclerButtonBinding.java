/*
 * Holds a RecyclerView and a primary action button as final fields that a subclass fills through
 * the constructor; nothing is bound or observed here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;

public abstract class RecyclerButtonBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final PrimaryButton actionButton;

  /**
   * Both views must be supplied non-null, as the field annotations require.
   */
  protected RecyclerButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemList, PrimaryButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemList = itemList;
    this.actionButton = actionButton;
  }
}
