/*
 * Fills a footer card's title, subtitle and action button with fixed string resources. The
 * constructor finds the five views through mapBindings, clears their tags, then calls
 * invalidateAll, which sets the single dirty bit and requests a rebind. executeBindings later
 * consumes that bit and writes the three strings. No variable or observed object feeds this
 * binding, so after the first pass nothing marks it dirty again unless invalidateAll is called.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class FooterLabelsBinding extends ActionCardBinding	 {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Maps a view that has an id but no binding expression to slot 4 of the bindings array,
		// the image passed to the superclass.
		sViewsWithIds.put(2131362395, 4);
	}

	/**
	 * Starts with every bit set, so hasPendingBindings reports true until a pass of
	 * executeBindings clears it.
	 */
	private long mDirtyFlags = -1L;

	public FooterLabelsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes,
				sViewsWithIds));
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// The flags are read and zeroed under the lock, so a concurrent invalidateAll either lands
		// before the snapshot or leaves its bit set for the next pass.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		if ((dirtyFlags & 0x1L) != 0) {

	java.lang.String footerTitle = this.titleText.getResources().getString(2131952931);
	java.lang.String footerDescription = this.subtitleText.getResources().getString(2131952932);
	java.lang.String buttonText = this.actionButton.getResources().getString(2131952930);
				TextViewBindingAdapter.setText(this.titleText, footerTitle);
				TextViewBindingAdapter.setText(this.subtitleText, footerDescription);
			adapter.TextBindingAdapters.applyText(this.actionButton, buttonText);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		return true;
	}

	private FooterLabelsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Passes zero observed local fields: no observable object is ever registered, which is why
		// onFieldChange has no cases. Slots 0 to 4 match the array size of 5 given to mapBindings.
		super(bindingComponent, root, 0
			, (androidx.appcompat.widget.AppCompatImageView) bindings[4]
			, (android.widget.TextView) bindings[2]
			, (android.widget.TextView) bindings[1]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
			, (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton) bindings[3]
			);
		// Clears the tags that mapBindings used to locate these views.
		this.titleText.setTag(null);
		this.subtitleText.setTag(null);
		this.container.setTag(null);
		this.actionButton.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
