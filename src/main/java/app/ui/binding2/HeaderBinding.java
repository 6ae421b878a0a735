/*
 * Wraps a view that is already inflated; no child views are looked up, so the binding holds only
 * its root.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Typed reference to the included header of the header_title layout.
 */
public final class HeaderBinding implements ViewBinding {

  @NonNull private final View rootView;

  private HeaderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View view) {
    // No inflation or lookup happens here; the given view becomes the root as it is.
    return new HeaderBinding(view);
  }
}
