/*
 * Gives a binding subclass a title text view and a constraint layout, plus a bindable stock status
 * model set through the abstract setViewModel. stockText and stockContainer refer to the same two
 * views as titleText and contentLayout, because they are copied from the same constructor
 * arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockStatus;

public abstract class TitleTextBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  // The product details screen reads the stock text and its container under these names
  @NonNull
  public final TextView stockText;
  @NonNull
  public final ConstraintLayout stockContainer;
  /**
   * Starts null until it is assigned.
   */
  @Bindable
  protected StockStatus viewModel;

  protected TitleTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ConstraintLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.stockText = titleText;
    this.stockContainer = contentLayout;
  }

  /**
   * Concrete bindings must implement this to accept a new stock status, which may be null.
   */
  public abstract void setViewModel(@Nullable StockStatus viewModel);
}
