/*
 * Holds a title view, a subtitle view and two bindable fields; it declares no setters, so
 * assigning the fields is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.models.BasketAdditionalServiceViewModel;

public abstract class TwoTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * A boxed Boolean, so it may be null as well as true or false; code reading it must handle null
   * before unboxing.
   */
  @Bindable
  protected Boolean selected;

  @Bindable
  protected BasketAdditionalServiceViewModel item;

  protected TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
