/*
 * Holds a constraint container and a text label from an inflated layout as final fields, with no
 * bindable variables; the constructor stores them exactly as passed, container first.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextBlockBinding extends ViewDataBinding {

  // views
	@NonNull
	public	final 	 androidx.constraintlayout.widget.ConstraintLayout container;
	@NonNull
	public	final 	 android.widget.TextView label;
	protected TextBlockBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
			, androidx.constraintlayout.widget.ConstraintLayout container
			, android.widget.TextView label
			) {
		super(_bindingComponent, _root, _localFieldCount);
		this.container = container;
		this.label = label;
	}
}
