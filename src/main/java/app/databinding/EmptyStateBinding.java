/*
 * Abstract binding base for an empty-state layout: an icon, title and message texts, two
 * empty-state buttons and a content LinearLayout, all driven by a bindable DialogBuilder item.
 * Callers supply the item through the abstract setItem. EmptyStateBindingImpl implements it to
 * register the item for change tracking and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.DialogBuilder;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.EmptyStateButton;

public abstract class EmptyStateBinding extends ViewDataBinding {
  @NonNull
  public final EmptyStateButton primaryButton;

  @NonNull
  public final EmptyStateButton secondaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * May be null; the bound texts are then null and both buttons GONE.
   */
  @Bindable
  protected DialogBuilder item;

  protected EmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyStateButton primaryButton, EmptyStateButton secondaryButton, TextView titleText,
      ImageView iconView, TextView messageText, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.iconView = iconView;
    this.messageText = messageText;
    this.contentLayout = contentLayout;
  }

  public abstract void setItem(@Nullable DialogBuilder item);
}
