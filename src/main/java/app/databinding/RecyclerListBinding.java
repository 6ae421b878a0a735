/*
 * Exposes one RecyclerView from an inflated layout as a final field, with no bindable variables;
 * SearchFormBinding holds an instance of it as its banner.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerListBinding extends ViewDataBinding {

  // views
	@NonNull
	public	final 	 androidx.recyclerview.widget.RecyclerView list;
	protected RecyclerListBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
			, androidx.recyclerview.widget.RecyclerView list
			) {
		super(_bindingComponent, _root, _localFieldCount);
		this.list = list;
	}
}
