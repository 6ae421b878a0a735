/*
 * Abstract data-binding class for a layout with a list, a placeholder view, an info message
 * container and empty-state text. It keeps final references to those four views plus a bindable
 * view model field. The constructor passes the binding component, root and local field count to
 * ViewDataBinding, then stores each view exactly as given.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.models.BasketProductViewModel;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer;

public abstract class InfoMessageListBinding extends ViewDataBinding {
  @NonNull
  public final View placeholderView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final InfoMessageContainer infoMessage;

  @NonNull
  public final AppCompatTextView emptyText;

  @Bindable
  protected BasketProductViewModel viewModel;

  protected InfoMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View placeholderView, RecyclerView recyclerView, InfoMessageContainer infoMessage,
      AppCompatTextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeholderView = placeholderView;
    this.recyclerView = recyclerView;
    this.infoMessage = infoMessage;
    this.emptyText = emptyText;
  }
}
