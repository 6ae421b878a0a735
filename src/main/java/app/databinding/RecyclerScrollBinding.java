/*
 * Binds a layout whose root is a nested scroll view, along with a recycler view found by id. Both
 * are passed to the parent type as its scrollView and recyclerView fields. The layout has no
 * variables or observed fields, so each pass only clears the dirty mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.R;

public class RecyclerScrollBinding extends RecyclerScrollBindingBase {
	@Nullable
	private static final IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray viewIdMap;

	static {
		includedLayouts = null;
		viewIdMap = new SparseIntArray();
		// Slot 0 is the root, so the recycler view takes slot 1 and mapBindings is asked for two
		// slots.
		viewIdMap.put(R.id.recycler_view, 1);
	}

	private long dirtyFlags = -1L;

	public RecyclerScrollBinding(@Nullable DataBindingComponent component, @NonNull View view) {
		this(component, view, mapBindings(component, view, 2, includedLayouts, viewIdMap));
	}

	private RecyclerScrollBinding(DataBindingComponent component, View view, Object[] objects) {
		super(component, view, 0,
				(RecyclerView) objects[1],
				(NestedScrollView) objects[0]);
		// The root is the scrollView field, so its layout tag is cleared through that field before
		// setRootTag attaches this binding.
		this.scrollView.setTag(null);
		setRootTag(view);
		this.invalidateAll();
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// the layout declares no variables; every id is reported as set
		return true;
	}
}
