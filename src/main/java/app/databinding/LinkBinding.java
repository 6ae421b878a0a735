package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink;

/**
 * Holds a container, a text view and a link view. Subclasses pass them in constructor order, and
 * each is declared non-null.
 */
public abstract class LinkBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView textView;

  @NonNull
  public final AldiLink link;

  protected LinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView textView, AldiLink link) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.textView = textView;
    this.link = link;
  }
}
