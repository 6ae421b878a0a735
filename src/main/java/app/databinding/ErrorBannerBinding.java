/*
 * Binds a StockStatus view model to the title text of a banner layout whose views come from
 * TitleTextBindingBase. setViewModel and setVariable record the change as a bit in dirtyFlags and
 * request a rebind, and executeBindings later takes and clears those bits under the object lock
 * and pushes only the affected values to the views. Bit 0x1 marks a new view model and bit 0x2
 * marks a full invalidation, which also runs the accessibility setup.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockStatus;

public class ErrorBannerBinding extends TitleTextBindingBase {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
	@Nullable
	private static final SparseIntArray VIEW_IDS = null;

	/**
	 * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
	 */
	private long dirtyFlags = -1L;

	public ErrorBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view)
	{
		// mapBindings fills a two-slot array that the private constructor reads as content layout
		// (slot 0) and title text (slot 1).
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, (int) 2, INCLUDES, VIEW_IDS));
	}

	@Override
	public void setViewModel(@Nullable StockStatus viewModel)
	{
		this.viewModel = viewModel;
		synchronized(this) {
			dirtyFlags |= (long) 0x1L;
		}
		notifyPropertyChanged(104);
		super.requestRebind();
	}

	@Override
	protected void executeBindings()
	{
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		StockStatus viewModel = this.viewModel;

		// Mask 0x03 fires on a new view model or a full invalidation, so right after construction
		// bindStockText runs once with a null viewModel.
		if ((dirtyFlags & 0x03L) != 0L) {
			adapter.StockBindings.bindStockText(this.titleText, viewModel);
		}
		// Only bit 0x2 reaches this, so accessibility is set up after construction or
		// invalidateAll, not on each view model change.
		if ((dirtyFlags & 0x02L) != 0L) {
			adapter.BindingAdapters.setupAccessibility(this.contentLayout, Boolean.TRUE, null, null, false);
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Id 104 is the same id setViewModel notifies; any other id leaves state untouched and
		// reports false.
		if (104 == variableId) {
			this.setViewModel((StockStatus) variable);
		}
		else {
			variableSet = false;
		}

		return variableSet;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if(this.dirtyFlags != 0) return true;
		}

		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			this.dirtyFlags = 0x2L;
		}

		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object model, int fieldId) {
		return false;
	}

	private ErrorBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (TextView) bindings[1], (ConstraintLayout) bindings[0]);
		this.titleText.setTag(null);
		this.contentLayout.setTag(null);
		this.setRootTag(root);
		invalidateAll();
	}

}
