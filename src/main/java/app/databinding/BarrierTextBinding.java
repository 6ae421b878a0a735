/*
 * Abstract binding base for two text views separated by a divider view and lined up by a
 * ConstraintLayout Barrier, with a bindable Specification as its view model. The constructor only
 * stores the given views; this class defines no setter and no binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.Specification;

public abstract class BarrierTextBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView secondText;

  @Bindable
  protected Specification viewModel;

  protected BarrierTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, TextView firstText, View divider, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.firstText = firstText;
    this.divider = divider;
    this.secondText = secondText;
  }
}
