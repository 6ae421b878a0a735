/*
 * Binds two nullable Boolean variables, loading and active, to a card layout whose icon and label
 * come from IconLabelBindingBase, plus a private root container. Each setter stores its value,
 * sets one dirty bit (loading 0x1, active 0x2) and requests a rebind, and invalidateAll sets 0x4.
 * executeBindings takes and clears the bits under the lock and updates only the views that depend
 * on them: loading drives the container's visibility, active drives its clickability and the
 * label's enabled state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils;

public class ToggleCardBinding extends IconLabelBindingBase {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
	@Nullable
	private static final SparseIntArray VIEW_IDS = null;

	/**
	 * Holds pending change bits; -1 marks everything dirty until the constructor calls
	 * invalidateAll.
	 */
	private long dirtyFlags = -1L;

	@NonNull
	private final ConstraintLayout container;

	@Nullable
	private Boolean active;

	@Nullable
	private Boolean loading;

	public ToggleCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view)
	{
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, (int) 3, INCLUDES, VIEW_IDS));
	}

	public void setActive(@Nullable Boolean active)
	{
		this.active = active;
		synchronized(this) {
			dirtyFlags |= (long) 0x2L;
		}
		notifyPropertyChanged(37);
		super.requestRebind();
	}

	public void setLoading(@Nullable Boolean loading)
	{
		this.loading = loading;
		synchronized(this) {
			dirtyFlags |= (long) 0x1L;
		}
		notifyPropertyChanged(125);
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

		Boolean loading = this.loading;
		Boolean active = this.active;

		// Each mask selects the bindings that depend on the changed variables
		long buttonTypeDirty = 0x04L & dirtyFlags;
		String buttonType = buttonTypeDirty != 0L ? ViewUtils.ButtonType.BUTTON.getValue() : null;
		long loadingDirty = 0x05L & dirtyFlags;
		// Example: setLoading(null) sets 0x1, so loadingDirty is 0x1 and safeUnbox turns the null
		// into false before setVisible gets it.
		boolean loadingValue = loadingDirty != 0L ? ViewDataBinding.safeUnbox(loading) : false;
		// After construction dirtyFlags is 0x4, which matches all three masks, so every binding
		// runs once with both Booleans unboxed from null to false.
		long activeDirty = dirtyFlags & 0x06L;
		boolean activeValue;
		if (activeDirty != 0L) {
			activeValue = ViewDataBinding.safeUnbox(active);
		}
		else {
			activeValue = false;
		}

		if (buttonTypeDirty != 0L) {
			adapter.BindingAdapters.setupAccessibility(this.iconImage, null, buttonType, null, false);
		}
		if (loadingDirty != 0L) {
			adapter.VisibilityBindingAdapters.setVisible(this.container, loadingValue);
		}
		if (activeDirty != 0L) {
			this.container.setClickable(activeValue);
			this.labelText.setEnabled(activeValue);
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Id 125 routes to setLoading and 37 to setActive, matching the ids each setter notifies;
		// any other id returns false without storing anything, and a non-Boolean value for either
		// id fails the cast.
		if (125 == variableId) {
			this.setLoading((Boolean) variable);
		}
		else {
			if (37 != variableId) {
				return false;
			}
			this.setActive((Boolean) variable);
		}

		return true;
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
			this.dirtyFlags = 0x4L;
		}

		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object model, int fieldId) {
		return false;
	}

	private ToggleCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (ImageView) bindings[2]
				, (TextView) bindings[1]);
		this.container = (ConstraintLayout) bindings[0];
		this.container.setTag(null);
		this.iconImage.setTag(null);
		this.labelText.setTag(null);
		this.setRootTag(root);
		invalidateAll();
	}

}
