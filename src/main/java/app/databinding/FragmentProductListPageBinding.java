/*
 * Binds a list-page layout whose ConstraintLayout root holds a single RecyclerView, passed to the
 * RecyclerBinding superclass. With no variables or observed fields, a rebind only resets the dirty
 * flag.
 */
package app.databinding;

import de.lorbevik.business.android.aldi_at_ahead.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentProductListPageBinding extends RecyclerBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
	private static final SparseIntArray viewIdToIndex = new SparseIntArray();

	static {
		// The only mapped view, in slot 1; the root takes slot 0, giving the array size of 2
		// passed to mapBindings.
		viewIdToIndex.put(R.id.productRecyclerView, 1);
	}

	/**
	 * Starts with every bit set, so the binding counts as pending until executeBindings runs once.
	 */
	private long dirtyFlags = -1;
	@NonNull
	private final ConstraintLayout rootLayout;

	public FragmentProductListPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIdToIndex));
	}

	private FragmentProductListPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
		rootLayout = (ConstraintLayout) bindings[0];
		// Clears the root's tag once mapBindings has used it to find the view, before setRootTag
		// associates root with this binding.
		rootLayout.setTag(null);
		setRootTag(root);
		// Sets dirtyFlags to 1 and requests a rebind, so the first frame clears the flag.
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
		// Accepts every id and reports success even though no variable is stored.
		return true;
	}

}
