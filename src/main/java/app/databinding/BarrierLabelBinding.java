/*
 * Holds direct references to a barrier, a text label and their constraint container from an
 * inflated layout, so callers reach these views without lookups; it declares no bindable
 * variables.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BarrierLabelBinding extends ViewDataBinding {

  // views
	@NonNull
	public	final 	 androidx.constraintlayout.widget.Barrier barrier;
	@NonNull
	public	final 	 android.widget.TextView label;
	@NonNull
	public	final 	 androidx.constraintlayout.widget.ConstraintLayout container;
	/**
	 * Forwards the binding component, root view and observed field count to the base class, then
	 * stores each view as passed.
	 */
	protected BarrierLabelBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
			, androidx.constraintlayout.widget.Barrier barrier
			, android.widget.TextView label
			, androidx.constraintlayout.widget.ConstraintLayout container
			) {
		super(_bindingComponent, _root, _localFieldCount);
		this.barrier = barrier;
		this.label = label;
		this.container = container;
	}
}
