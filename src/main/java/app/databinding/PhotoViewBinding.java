/*
 * Declares the view handles for a layout holding a zoomable PhotoView, a loader, title and
 * subtitle texts, a container and two dividers. A subclass maps the views and passes them to the
 * constructor, which stores each one unchanged in a final field so callers reach the views without
 * lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader;

public abstract class PhotoViewBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final AldiLoader loader;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * topDivider and bottomDivider share the type View, so only their argument order keeps them
   * apart.
   */
  protected PhotoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView photoView, AldiLoader loader, TextView titleText,
      TextView subtitleText, ConstraintLayout container, View topDivider,
      View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
    this.loader = loader;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.container = container;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }
}
