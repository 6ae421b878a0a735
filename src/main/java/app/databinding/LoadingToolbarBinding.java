/*
 * Declares the typed view fields of a layout with a content frame, an included header binding, an
 * overlay, a loader, a continue button and a toolbar, all set once by subclasses through the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;

public abstract class LoadingToolbarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ItemBinding2 header;

  @NonNull
  public final View overlay;

  @NonNull
  public final AldiLoader loader;

  @NonNull
  public final PrimaryButton continueButton;

  @NonNull
  public final AldiToolbar toolbar;

  protected LoadingToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, ItemBinding2 header, View overlay, AldiLoader loader,
      PrimaryButton continueButton, AldiToolbar toolbar) {
    // Only the component, root and observed-field count go to ViewDataBinding; the views are
    // stored here and, being final, are never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.header = header;
    this.overlay = overlay;
    this.loader = loader;
    this.continueButton = continueButton;
    this.toolbar = toolbar;
  }
}
