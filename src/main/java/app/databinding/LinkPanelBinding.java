/*
 * Binds a button label string to the PrimaryButton of the link panel layout declared by
 * LinkTextBinding and adds a private reference to the root constraint layout. setButtonText, and
 * setVariable with id 46, store the text, set dirty bit 0x1 and request a rebind; invalidateAll
 * sets bit 0x2. executeBindings takes and clears the bits under the lock and applies the current
 * text when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;

public class LinkPanelBinding extends LinkTextBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

	/**
	 * Assigns slots 2 to 5 of the six-slot array from mapBindings by view id; slots 0 and 1 hold
	 * the root and the button, whose tags the constructor clears.
	 */
	@Nullable
	private static final SparseIntArray VIEW_IDS = new SparseIntArray();

	private long dirtyFlags = -1L;

	@NonNull
	private final ConstraintLayout container;

	static {
		VIEW_IDS.put(2131362766, 2);
		VIEW_IDS.put(2131363603, 3);
		VIEW_IDS.put(2131363532, 4);
		VIEW_IDS.put(2131362219, 5);
	}

	public LinkPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view)
	{
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, (int) 6, INCLUDES, VIEW_IDS));
	}

	@Override
	public void setButtonText(@Nullable String text)
	{
		this.buttonText = text;
		synchronized(this) {
			dirtyFlags |= (long) 0x1L;
		}
		// 46 must match the id that setVariable routes to setButtonText.
		notifyPropertyChanged(46);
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

		String text2 = this.buttonText;

		// Mask 0x03 covers both a text change and a full invalidation, so after construction the
		// button is bound once even if no text was set, receiving null.
		if ((dirtyFlags & 0x03L) != 0L) {
			adapter.TextBindingAdapters.applyText(this.button, text2);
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
			this.dirtyFlags = 0x2L;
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
		boolean variableSet = true;
		if (46 == variableId) {
			this.setButtonText((String) variable);
		}
		else {
			variableSet = false;
		}

		return variableSet;
	}

	private LinkPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// Slot order differs from the parameter order of LinkTextBinding: slot 5 is the link, 1
		// the button, 2 the icon, 4 the title and 3 the subtitle.
		super(bindingComponent, root, 0, (AldiLink) bindings[5], (PrimaryButton) bindings[1], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3]);
		this.button.setTag(null);
		this.container = (ConstraintLayout) bindings[0];
		this.container.setTag(null);
		this.setRootTag(root);
		invalidateAll();
	}
}
