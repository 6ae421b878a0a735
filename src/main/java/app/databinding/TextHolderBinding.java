/*
 * Declares no views, only a nullable bindable text string that concrete subclasses set and apply
 * through setText.
 */
package app.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextHolderBinding extends ViewDataBinding {

  // variables
	@Nullable
	@Bindable
	protected java.lang.String text;
	protected TextHolderBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
			) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	public abstract void setText(@Nullable java.lang.String text);

}
