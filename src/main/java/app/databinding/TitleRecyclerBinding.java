/*
 * Declares a label field and a recycler view field plus a bindable title whose setter subclasses
 * supply.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TitleRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final RecyclerView list;

  @Bindable
  protected String title;

  protected TitleRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView label, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.list = list;
  }

  public abstract void setTitle(@Nullable String title);
}
