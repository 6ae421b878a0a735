/*
 * Binds a frame-layout root with two included layouts, an open-store details view and a
 * closed-store details view. Each is held as a nested binding and observed as local field 0 or 1.
 * setTitle marks bit 2 and invalidateAll marks bit 3, and a pass forwards the title to secondView
 * when either is set, then runs both nested bindings. Changes reported by the nested bindings set
 * bit 0 or 1, which only keep a pass pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import de.lorbevik.business.android.aldi_at_ahead.R;

public class StoreDetailsContainerBinding extends TitledViewBinding {
	@Nullable
	private static final IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray viewIdMap;

	static {
		includedLayouts = new IncludedLayouts(3);
		// Slot 0, the root, includes two layouts in slots 1 and 2, and the name, slot and layout
		// arrays are matched by position.
		includedLayouts.setIncludes(0,
				new String[]{"view_store_details", "view_closed_store_details"},
				new int[]{1, 2},
				new int[]{R.layout.view_store_details, R.layout.view_closed_store_details});
		viewIdMap = null;
	}

	private long dirtyFlags = -1L;
	@NonNull
	private final FrameLayout rootLayout;

	public StoreDetailsContainerBinding(@Nullable DataBindingComponent component, @NonNull View view) {
		this(component, view, mapBindings(component, view, 3, includedLayouts, viewIdMap));
	}

	private StoreDetailsContainerBinding(DataBindingComponent component, View view, Object[] objects) {
		// Two local fields, one per nested binding, and slot 2 is passed first to match the parent
		// constructor's parameter order.
		super(component, view, 2,
				(DetailBinding) objects[2],
				(DetailScreenBinding) objects[1]);
		setContainedBinding(this.firstView);
		this.rootLayout = (FrameLayout) objects[0];
		this.rootLayout.setTag(null);
		setContainedBinding(this.secondView);
		setRootTag(view);
		this.invalidateAll();
	}

	private boolean onClosedStoreChanged(DetailBinding binding, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 1L << 1;
			}

			return true;
		}
		return false;
	}

	private boolean onStoreDetailsChanged(DetailScreenBinding binding, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 1L;
			}

			return true;
		}
		return false;
	}

	@Override
	public void setTitle(@Nullable String title) {
		this.title = title;
		synchronized (this) {
			// Bit 2 marks a new title, and notifying property 32 and requesting a rebind happen
			// after the lock is released.
			this.dirtyFlags |= 1L << 2;
		}
		notifyPropertyChanged(32);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		String title = this.title;
		// 0xC keeps bits 2 and 3. After setTitle the flags hold 0x4 and the title is pushed, while
		// a nested change alone, 0x1 or 0x2, gives 0.
		long dirtyFlagsXnet = dirtyFlags & 0xCL;
		if (dirtyFlagsXnet != 0L) {
			this.secondView.setTitle(title);
		}
		// Nested passes run after the title is set, so a new title reaches its view in the same
		// pass.
		executeBindingsOn(secondView);
		executeBindingsOn(firstView);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0L) {
				return true;
			}
		}
		if (secondView.hasPendingBindings()) {
			return true;
		}
		if (firstView.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x8 is bit 3, and it replaces any bits already set.
			dirtyFlags = 0x8L;
		}
		secondView.invalidateAll();
		firstView.invalidateAll();
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onStoreDetailsChanged((DetailScreenBinding) object, fieldId);
			case 1:
				return onClosedStoreChanged((DetailBinding) object, fieldId);
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		secondView.setLifecycleOwner(lifecycleOwner);
		firstView.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (32 == variableId) {
			setTitle((String) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}
}
