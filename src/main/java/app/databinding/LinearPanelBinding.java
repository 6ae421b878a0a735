/*
 * Binds the scroll panel layout declared by ScrollFooterBinding and adds a private reference to
 * the root linear layout. There are no bindable variables: the only binding sets accessibility on
 * the close button with the button type, and it runs only when invalidateAll sets bit 0x1, which
 * the constructor does once. setVariable accepts any id and ignores the value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils;

public class LinearPanelBinding extends ScrollFooterBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

	/**
	 * Maps view ids with no binding expression to slots 2 to 6 of the seven-slot array built by
	 * mapBindings; slots 0 and 1 hold the root and close button, whose tags the constructor
	 * clears.
	 */
	@Nullable
	private static final SparseIntArray VIEW_IDS = new SparseIntArray();

	private long dirtyFlags = -1L;

	@NonNull
	private final LinearLayout container;

	static {
		VIEW_IDS.put(2131362283, 2);
		VIEW_IDS.put(2131363570, 3);
		VIEW_IDS.put(2131363603, 4);
		VIEW_IDS.put(2131362274, 5);
		VIEW_IDS.put(2131362068, 6);
	}

	public LinearPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view)
	{
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, (int) 7, INCLUDES, VIEW_IDS));
	}

	@Override
	protected void executeBindings()
	{
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		long buttonTypeDirty = dirtyFlags & 0x01L;
		// The button type string is computed only when bit 0x1 is set and is otherwise null; the
		// call below is guarded by the same check, so it never receives that null.
		String buttonType = buttonTypeDirty != 0L ? ViewUtils.ButtonType.BUTTON.getValue() : null;

		if (buttonTypeDirty != 0L) {
			adapter.BindingAdapters.setupAccessibility(this.closeButton, null, buttonType, null, false);
		}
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
			this.dirtyFlags = 0x1L;
		}

		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object model, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)
	{
		// Returns true for every id without storing anything, since this layout has no variables.
		return true;
	}

	private LinearPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		super(bindingComponent, root, 0,
				(PrimaryButton) bindings[6],
				(AppCompatImageView) bindings[1],
				(TextView) bindings[5],
				(ScrollView) bindings[2],
				(LinearLayout) bindings[3],
				(TextView) bindings[4]);
		this.closeButton.setTag(null);
		this.container = (LinearLayout) bindings[0];
		this.container.setTag(null);
		this.setRootTag(root);
		invalidateAll();
	}
}
