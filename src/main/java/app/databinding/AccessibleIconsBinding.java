/*
 * Abstract binding base holding typed references to two image views, a label text view and an
 * accessible view group from one inflated layout. AccessibleIconsBindingImpl resolves these views
 * and passes them into the constructor, after which the final fields never change.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.accessibility.AccessibleViewGroup;

public abstract class AccessibleIconsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView findStoreImage;

  @NonNull
  public final ImageView brochureImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final AccessibleViewGroup accessibleGroup;

  /**
   * firstIcon is stored in findStoreImage and secondIcon in brochureImage, so callers must pass
   * the images in that order.
   */
  protected AccessibleIconsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstIcon, ImageView secondIcon, TextView labelText,
      AccessibleViewGroup accessibleGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.findStoreImage = firstIcon;
    this.brochureImage = secondIcon;
    this.labelText = labelText;
    this.accessibleGroup = accessibleGroup;
  }
}
