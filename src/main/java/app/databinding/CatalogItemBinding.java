/*
 * Binds a two-text list item. The constructor stores a title view and a subtitle view after
 * passing the root to ViewDataBinding, and a CatalogItemViewModel arrives later through the
 * abstract setItemViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogItemViewModel;

public abstract class CatalogItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @Bindable
  protected CatalogItemViewModel itemViewModel;

  protected CatalogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setItemViewModel(@Nullable CatalogItemViewModel itemViewModel);
}
