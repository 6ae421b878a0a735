/*
 * Binds a constraint-layout root holding six included rows: five use one row layout and one uses a
 * row layout that also shows a value. The six nested bindings are observed as local fields 0 to 5,
 * and a change reported by one of them sets that row's bit, 0 to 5, in dirtyFlags. setViewModel
 * sets bit 6 and invalidateAll sets bit 7. executeBindings writes the fixed row titles only on bit
 * 7, pushes the view model's value into secondItem on bit 6 or 7, and then runs every nested
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import de.lorbevik.business.android.aldi_at_ahead.R;

public class RowDetailsBinding extends ItemBinding {
	@Nullable
	private static final IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray viewIdMap;

	static {
		includedLayouts = new IncludedLayouts(7);
		// Slot 0, the root, includes six layouts placed in slots 1 to 6, and the name, slot and
		// layout arrays are matched by position, so all three must stay aligned.
		includedLayouts.setIncludes(0,
				new String[]{"view_row_title_next", "view_row_title_next", "view_row_title_value_next", "view_row_title_next", "view_row_title_next", "view_row_title_next"},
				new int[]{1, 2, 3, 4, 5, 6},
				new int[]{R.layout.view_row_title_next, R.layout.view_row_title_next, R.layout.view_row_title_value_next, R.layout.view_row_title_next, R.layout.view_row_title_next, R.layout.view_row_title_next});
		viewIdMap = null;
	}

	private long dirtyFlags = -1L;
	@NonNull
	private final ConstraintLayout rootLayout;

	public RowDetailsBinding(@Nullable DataBindingComponent component, @NonNull View view) {
		// Seven slots: the root plus the six included rows.
		this(component, view, mapBindings(component, view, 7, includedLayouts, viewIdMap));
	}

	private RowDetailsBinding(DataBindingComponent component, View view, Object[] objects) {
		// Six local fields, one per nested row, and the slots are passed in the parent
		// constructor's parameter order, so slot 3, the value row, comes second.
		super(component, view, 6,
				(ViewRowTitleNextBinding) objects[6],
				(ViewRowTitleValueNextBinding) objects[3],
				(ViewRowTitleNextBinding) objects[1],
				(ViewRowTitleNextBinding) objects[2],
				(ViewRowTitleNextBinding) objects[4],
				(ViewRowTitleNextBinding) objects[5]);
		// setContainedBinding links each nested binding to this one, so a rebind it requests is
		// routed through this binding's pass.
		setContainedBinding(this.firstItem);
		setContainedBinding(this.secondItem);
		this.rootLayout = (ConstraintLayout) objects[0];
		this.rootLayout.setTag(null);
		setContainedBinding(this.thirdItem);
		setContainedBinding(this.fourthItem);
		setContainedBinding(this.fifthItem);
		setContainedBinding(this.sixthItem);
		setRootTag(view);
		this.invalidateAll();
	}

	/**
	 * Follows the same pattern as the other row handlers: field id 0 sets this row's bit, here bit
	 * 5, and any other id is ignored.
	 */
	private boolean onRowFiveChanged(ViewRowTitleNextBinding binding, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 1L << 5;
			}

			return true;
		}
		return false;
	}

	/**
	 * Local field 0 is the value row, and only a change with field id 0 marks bit 0; returning
	 * false for other ids requests no rebind.
	 */
	private boolean onHeaderChanged(ViewRowTitleValueNextBinding binding, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 1L;
			}

			return true;
		}
		return false;
	}

	private boolean onRowThreeChanged(ViewRowTitleNextBinding binding, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 1L << 3;
			}

			return true;
		}
		return false;
	}

	private boolean onRowFourChanged(ViewRowTitleNextBinding binding, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 1L << 4;
			}

			return true;
		}
		return false;
	}

	private boolean onRowTwoChanged(ViewRowTitleNextBinding binding, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 1L << 2;
			}

			return true;
		}
		return false;
	}

	private boolean onRowOneChanged(ViewRowTitleNextBinding binding, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 1L << 1;
			}

			return true;
		}
		return false;
	}

	@Override
	public void setViewModel(@Nullable ItemViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			// Bit 6 marks a new view model, and the property notification and the rebind request
			// come after the lock is released.
			this.dirtyFlags |= 1L << 6;
		}
		notifyPropertyChanged(124);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		ItemViewModel viewModel = this.viewModel;
		// 0xC0 keeps bits 6 and 7, so the value is read after a new view model or a full
		// invalidation. A row change alone, such as bit 2 (0x4), gives 0 and leaves the value
		// untouched.
		long viewModelDirtyFlags = dirtyFlags & 0xC0L;
		// A null view model yields a null value, which is still written to secondItem when the
		// mask is set.
		String rowValue = viewModelDirtyFlags != 0L && viewModel != null ? viewModel.getValue() : null;
		// 0x80 is the invalidate-all bit: the fixed row titles are only set then
		if ((dirtyFlags & 0x80L) != 0L) {
			this.firstItem.setTitle(getRoot().getResources().getString(2131952341));
			this.secondItem.setTitle(getRoot().getResources().getString(2131952342));
			this.thirdItem.setTitle(getRoot().getResources().getString(2131952343));
			this.fourthItem.setTitle(getRoot().getResources().getString(2131952344));
			this.fifthItem.setTitle(getRoot().getResources().getString(2131952345));
			this.sixthItem.setTitle(getRoot().getResources().getString(2131952346));
		}

		if (viewModelDirtyFlags != 0L) {
			this.secondItem.setValue(rowValue);
		}
		// Nested passes run after secondItem's value is set, so that row shows it in the same
		// pass, and they run on every pass whichever bit was dirty.
		executeBindingsOn(thirdItem);
		executeBindingsOn(fourthItem);
		executeBindingsOn(secondItem);
		executeBindingsOn(fifthItem);
		executeBindingsOn(sixthItem);
		executeBindingsOn(firstItem);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0L) {
				return true;
			}
		}
		if (thirdItem.hasPendingBindings()) {
			return true;
		}
		if (fourthItem.hasPendingBindings()) {
			return true;
		}
		if (secondItem.hasPendingBindings()) {
			return true;
		}
		if (fifthItem.hasPendingBindings()) {
			return true;
		}
		if (sixthItem.hasPendingBindings()) {
			return true;
		}
		if (firstItem.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 128 is bit 7, and it replaces any bits already set rather than adding to them.
			dirtyFlags = 128L;
		}
		thirdItem.invalidateAll();
		fourthItem.invalidateAll();
		secondItem.invalidateAll();
		fifthItem.invalidateAll();
		sixthItem.invalidateAll();
		firstItem.invalidateAll();
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local field 0 is the value row and 1 to 5 are the plain rows; any other id returns
		// false.
		switch (localFieldId) {
			case 0:
				return onHeaderChanged((ViewRowTitleValueNextBinding) object, fieldId);
			case 1:
				return onRowOneChanged((ViewRowTitleNextBinding) object, fieldId);
			case 2:
				return onRowTwoChanged((ViewRowTitleNextBinding) object, fieldId);
			case 3:
				return onRowThreeChanged((ViewRowTitleNextBinding) object, fieldId);
			case 4:
				return onRowFourChanged((ViewRowTitleNextBinding) object, fieldId);
			case 5:
				return onRowFiveChanged((ViewRowTitleNextBinding) object, fieldId);
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		// Each nested row receives the same owner as this binding.
		super.setLifecycleOwner(lifecycleOwner);
		thirdItem.setLifecycleOwner(lifecycleOwner);
		fourthItem.setLifecycleOwner(lifecycleOwner);
		secondItem.setLifecycleOwner(lifecycleOwner);
		fifthItem.setLifecycleOwner(lifecycleOwner);
		sixthItem.setLifecycleOwner(lifecycleOwner);
		firstItem.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Only variable id 124 is accepted, and the value must be an ItemViewModel or null or the
		// cast throws; any other id returns false.
		if (124 == variableId) {
			setViewModel((ItemViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}
}
