/*
 * Binds a screen layout with a constraint-layout root, an included offline/online bar held as a
 * nested binding, and further views found by id or by tag. setTitle marks bit 1, invalidateAll
 * marks bit 2, and a change reported by the included bar marks bit 0. A pass writes the title into
 * the action button's text and content description when bit 1 or 2 is set, then always runs the
 * bar's own pass.
 */
package app.databinding;

import databinding.ViewOfflineOnlineBarBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;

public class ToolbarLoaderBinding extends BaseScreenBinding {
	@Nullable
	private static final IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray viewIdMap;

	static {
		includedLayouts = new IncludedLayouts(7);
		// Slot 0, the root, includes the bar layout at slot 2, and the ids take slots 3 to 6,
		// leaving slot 1 for a view collected by its binding tag.
		includedLayouts.setIncludes(0,
				new String[]{"view_offline_online_bar"},
				new int[]{2},
				new int[]{R.layout.view_offline_online_bar});
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.action_button, 3);
		viewIdMap.put(R.id.no_jøhø_text, 4);
		viewIdMap.put(R.id.overlay, 5);
		viewIdMap.put(R.id.progress_bar, 6);
	}

	private long dirtyFlags = -1L;
	@NonNull
	private final ConstraintLayout rootLayout;

	public ToolbarLoaderBinding(@Nullable DataBindingComponent component, @NonNull View view) {
		this(component, view, mapBindings(component, view, 7, includedLayouts, viewIdMap));
	}

	private ToolbarLoaderBinding(DataBindingComponent component, View view, Object[] objects) {
		// One local field, the included bar, which onFieldChange receives as local field 0.
		super(component, view, 1,
				(FrameLayout) objects[3],
				(PrimaryButton) objects[1],
				(ViewOfflineOnlineBarBinding) objects[2],
				(View) objects[5],
				(AldiLoader) objects[6],
				(AldiToolbar) objects[4]);
		// Bound views have their binding tags cleared once collected, and setRootTag then attaches
		// this binding to the root.
		this.actionButton.setTag(null);
		this.rootLayout = (ConstraintLayout) objects[0];
		this.rootLayout.setTag(null);
		// Links the bar's binding to this one, so the bar's rebind requests run through this pass.
		setContainedBinding(this.headerView);
		setRootTag(view);
		this.invalidateAll();
	}

	private boolean onOfflineBarChanged(ViewOfflineOnlineBarBinding binding, int fieldId) {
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
			// Bit 1 marks a new title, and property 68 is notified and a rebind requested after
			// the lock is released.
			this.dirtyFlags |= 2L;
		}
		notifyPropertyChanged(68);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// The title is read after the lock is released. If setTitle runs during the pass, it sets
		// bit 1 again, so the next pass picks up the new title.
		String title = this.title;
		// the title bit and the invalidate-all bit both rebind the button text
		if ((dirtyFlags & 6L) != 0L) {
			adapter.TextBindingAdapters.applyText(this.actionButton, title);
			if (getBuildSdkInt() >= 4) {
				this.actionButton.setContentDescription(title);
			}
		}
		// Runs on every pass, after the title is written, whether or not the bar reported a
		// change.
		executeBindingsOn(headerView);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0L) {
				return true;
			}
		}
		if (headerView.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 4 is bit 2, so a full pass writes the title. A bar change alone gives flags 0x1, and
			// 0x1 & 6 = 0, so only the bar's pass runs.
			dirtyFlags = 4L;
		}
		headerView.invalidateAll();
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onOfflineBarChanged((ViewOfflineOnlineBarBinding) object, fieldId);
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		headerView.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Only variable id 68 is accepted, and it must hold a String or null; any other id returns
		// false.
		if (68 == variableId) {
			setTitle((String) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}
}
