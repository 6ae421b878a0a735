/*
 * Binds a row layout whose ConstraintLayout root holds one text view that shows a
 * SubcategoryViewModel's name. Setting the view model through setMabeViewModel or through
 * setVariable with id 124 sets dirty bit 0 and requests a rebind, and invalidateAll sets bit 1
 * instead. executeBindings takes and clears the flags under the lock, then writes the name into
 * the text view whenever either bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.SubcategoryViewModel;

public class RowSubcategoryBinding extends TextBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
	private static final SparseIntArray viewIdToIndex = null;

	// bit 0: view model changed, bit 1: full rebind requested
	private long dirtyFlags = -1;
	@NonNull
	private final ConstraintLayout rootLayout;

	public RowSubcategoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Two slots: the root at 0 and the text view at 1.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIdToIndex));
	}

	private RowSubcategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
		rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag(null);
		this.textView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void setMabeViewModel(@Nullable SubcategoryViewModel viewModel) {
		// The field is written before the flag is raised, so the executeBindings pass that follows
		// reads the new view model.
		this.viewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		// 124 is the same id setVariable matches on, so observers of that property are told it
		// changed.
		notifyPropertyChanged(124);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Copying and zeroing under the lock means a change that arrives while binding sets
			// fresh bits and triggers another pass instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String viewModel2Name = null;
		SubcategoryViewModel viewModel = this.viewModel;

		// 0x3 covers both bits: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so the
		// text is refreshed even without a new view model.
		if ((dirtyFlags & 0x3L) != 0) {
			if (viewModel != null) {
				viewModel2Name = viewModel.getName();
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			// With a null view model, viewModel2Name stays null, and null is what the text view
			// receives.
			TextViewBindingAdapter.setText(this.textView, viewModel2Name);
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
			// Assigns rather than ORs, so a pending bit 0 is dropped, but the 0x3 mask treats
			// either bit the same.
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (124 == variableId) {
			setMabeViewModel((SubcategoryViewModel) variable);
		}
		else {
			// Any other id returns false, telling the caller this binding has no such variable.
			variableSet = false;
		}
		return variableSet;
	}

}
