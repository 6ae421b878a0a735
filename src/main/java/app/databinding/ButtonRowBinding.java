/*
 * Binds a row layout that declares no variables. The constructor collects the root and five
 * id-mapped views into a six-slot array, hands five of them to the parent type and keeps the root
 * itself. Binding passes change no views and only clear the dirty mask, so after the first pass
 * hasPendingBindings reports false until invalidateAll sets its single bit again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;

public class ButtonRowBinding extends ButtonCardBinding {
	@Nullable
	private static final IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray viewIdMap;

	static {
		includedLayouts = null;
		// Each id gets a fixed array slot from 1 to 5, and slot 0 is the root, which is why
		// mapBindings is asked for six slots.
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.end_line, 1);
		viewIdMap.put(R.id.title_text, 2);
		viewIdMap.put(R.id.icon_arrow_image, 3);
		viewIdMap.put(R.id.start_line, 4);
		viewIdMap.put(R.id.price_text, 5);
	}

	/**
	 * Starts with every bit set, so a pass is pending even before invalidateAll narrows the mask
	 * to one bit.
	 */
	private long dirtyFlags = -1L;
	@NonNull
	private final RelativeLayout rootLayout;

	public ButtonRowBinding(@Nullable DataBindingComponent component, @NonNull View view) {
		this(component, view, mapBindings(component, view, 6, includedLayouts, viewIdMap));
	}

	private ButtonRowBinding(DataBindingComponent component, View view, Object[] objects) {
		super(component, view, 0,
				(TextView) objects[3],
				(View) objects[5],
				(ImageView) objects[1],
				(PrimaryButton) objects[4],
				(TextView) objects[2]);
		this.rootLayout = (RelativeLayout) objects[0];
		// Clearing the root's tag drops the layout tag that mapBindings matched on, and setRootTag
		// then attaches this binding to the view.
		this.rootLayout.setTag(null);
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
