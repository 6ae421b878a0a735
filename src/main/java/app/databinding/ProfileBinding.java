/*
 * Holds the name text, root container and selected-state icon of a sorting item layout, plus a
 * nullable bindable FacetValue item that subclasses apply through setItem.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileBinding extends ViewDataBinding {

  // views
	@NonNull
	public	final 	 android.widget.TextView sortingItemName;
	@NonNull
	public	final	 androidx.constraintlayout.widget.ConstraintLayout sortingItemRoot;
	@NonNull
	public	final 	 android.widget.ImageView sortingItemSelectedIcon;
  // variables
	@Nullable
	@Bindable
	protected de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.FacetValue item;
	/**
	 * Parameter names differ from the fields: title becomes sortingItemName, container becomes
	 * sortingItemRoot and icon becomes sortingItemSelectedIcon.
	 */
	protected ProfileBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
			, android.widget.TextView title
			, androidx.constraintlayout.widget.ConstraintLayout container
			, android.widget.ImageView icon
			) {
		super(_bindingComponent, _root, _localFieldCount);
		this.sortingItemName = title;
		this.sortingItemRoot = container;
		this.sortingItemSelectedIcon = icon;
	}

	public abstract void setItem(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.FacetValue item);

}
