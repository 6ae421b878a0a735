/*
 * Binds a fragment layout whose ConstraintLayout root holds a header text view and a RecyclerView,
 * and hands those two views to the TextRecyclerBinding superclass. The binding declares no
 * variables, so executeBindings has nothing to write and only clears the dirty flag that
 * invalidateAll sets.
 */
package app.databinding;

import de.lorbevik.business.android.aldi_at_ahead.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentCategoryBinding extends TextRecyclerBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
	private static final SparseIntArray viewIdToIndex = new SparseIntArray();

	static {
		// The header goes to slot 1 and the list to slot 2 of the array mapBindings returns, and
		// slot 0 is the root, which is why the array size passed below is 3.
		viewIdToIndex.put(R.id.topHeader, 1);
		viewIdToIndex.put(R.id.recyclerView, 2);
	}

	/**
	 * -1 sets every bit, so hasPendingBindings reports true until the first executeBindings.
	 */
	private long dirtyFlags = -1;
	@NonNull
	private final ConstraintLayout rootLayout;

	public FragmentCategoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings collects the views under root into a 3-element array, and the private
		// constructor unpacks it by slot.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdToIndex));
	}

	private FragmentCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 0 means no observable fields are tracked, which fits
		// onFieldChange always returning false.
		super(bindingComponent, root, 0, (TextView) bindings[1], (RecyclerView) bindings[2]);
		rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag(null);
		setRootTag(root);
		// Marks the binding dirty and schedules a first pass, so the initial state counts as
		// pending.
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Returns true for any id, including ids this binding does not declare.
		return true;
	}
}
