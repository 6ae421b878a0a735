package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model5.StoreAddress;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink;

/**
 * Binding for a link row. The bound value is a StoreAddress passed in directly, under the name
 * linkViewModel, rather than a dedicated view model class.
 */
public abstract class LinkBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AldiLink link;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView actionText;

  @Bindable
  protected StoreAddress linkViewModel;

  protected LinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AldiLink link, AppCompatTextView subtitleText,
      AppCompatTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.link = link;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }

  /**
   * Accepts null. The subclass decides what the four views show in that case.
   */
  public abstract void setLinkViewModel(@Nullable StoreAddress linkViewModel);
}
