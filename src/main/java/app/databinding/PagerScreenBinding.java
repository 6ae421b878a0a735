/*
 * Binds a pager screen layout that has no variables. mapBindings fills six slots: the root
 * ConstraintLayout in 0, four views matched by id in 1 to 4, and the included offline bar's own
 * binding in 5. The included binding is attached as a child, so invalidateAll, hasPendingBindings
 * and executeBindings each pass on to it after handling their own single dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import de.lorbevik.business.android.aldi_at_ahead.R;

/**
 * Binding of activity_pdf_viewer: a view pager with its page indicator, a skip text, a next button
 * and the offline bar.
 */
public class PagerScreenBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The offline bar is included into the root and lands in the last slot.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Declares that the view in slot 0 holds an include tagged view_offline_online_bar,
        // inflated from the given layout, whose binding goes to slot 5. The three arrays are
        // parallel, with one entry per include.
        sIncludes.setIncludes(0, new String[] {"view_offline_online_bar"}, new int[] {5},
                new int[] {R.layout.view_offline_online_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager, 1);
        sViewsWithIds.put(R.id.skip_text, 2);
        sViewsWithIds.put(R.id.next_button, 3);
        sViewsWithIds.put(R.id.pager_indicator, 4);
    }

    @NonNull
    public final androidx.viewpager.widget.ViewPager pager;

    @NonNull
    public final android.widget.TextView skipText;

    @NonNull
    public final android.widget.ImageButton nextButton;

    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.PagerIndicator pagerIndicator;

    @NonNull
    public final databinding.OfflineOnlineBarBinding offlineBar;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public PagerScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PagerScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.pager = (androidx.viewpager.widget.ViewPager) bindings[1];
        this.skipText = (android.widget.TextView) bindings[2];
        this.nextButton = (android.widget.ImageButton) bindings[3];
        this.pagerIndicator = (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.PagerIndicator) bindings[4];
        this.offlineBar = (databinding.OfflineOnlineBarBinding) bindings[5];
        // Marks the bar as a contained binding, so a rebind the bar requests is forwarded to this
        // binding and runs within its pass.
        setContainedBinding(this.offlineBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Cascades the full refresh so the bar's own flags are set too; without this call the bar
        // would not redraw when this screen is invalidated.
        offlineBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pass is pending when either this binding or the included bar has dirty flags.
        return offlineBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the bar's pending bindings in the same pass, after this binding's own flags have
        // been cleared.
        executeBindingsOn(offlineBar);
    }
}
