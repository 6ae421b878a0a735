/*
 * Keeps typed references to a description layout's content container and text view. The
 * constructor hands the binding bookkeeping to ViewDataBinding first, then stores the two views
 * unchanged for callers.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DescriptionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView descriptionText;

  protected DescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentView, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.descriptionText = descriptionText;
  }
}
