/*
 * Concrete binding for a player layout: a constraint-layout root holding an image view, a
 * PlayerView and an included offline/online bar with its own child binding. Invalidation,
 * pending-binding checks and the lifecycle owner are forwarded to that child. The child is
 * observed as local field 0, so a change there marks bit 0x1. executeBindings sets up
 * accessibility on the image only when bit 0x2 is set, then runs the child's bindings on every
 * pass.
 */
package app.databinding;

import databinding.ViewOfflineOnlineBarBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class OfflineBarPlayerBinding extends PlayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        // The table has one entry per slot, four in all. The root at index 0 includes one layout,
        // given by its name and resource id, and the binding for that layout goes into slot 2.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0, 
            new String[]{"view_offline_online_bar"},
            new int[]{2},
            new int[]{2131558802});
        viewIdMap = new android.util.SparseIntArray();
        // Only the PlayerView is found by id, into slot 3; slot 1, the image view, is matched by
        // its binding tag, which the constructor clears.
        viewIdMap.put(2131363098, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public OfflineBarPlayerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }
    private OfflineBarPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An observed field count of 1 reserves local field 0, which onFieldChange maps to the
        // included offlineBar binding.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (ViewOfflineOnlineBarBinding) bindings[2]
            , (androidx.media3.ui.PlayerView) bindings[3]
            );
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the included binding as a child, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.offlineBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well; otherwise its views would not be rebound when this
        // binding is reset.
        offlineBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts, even when this binding's own flags are clear.
        if (offlineBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the child the same owner, so it observes with the same lifecycle.
        offlineBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onOfflineBarChanged((ViewOfflineOnlineBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onOfflineBarChanged(ViewOfflineOnlineBarBinding OfflineBar, int fieldId) {
        // Field id 0 marks bit 0x1 and returns true; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String buttonType = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 comes only from invalidateAll, so the button-type string is read on a full
        // rebind and then passed to setupAccessibility for the image.
        if ((dirtyFlags & 0x2L) != 0) {
                // read de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils.ButtonType.BUTTON.value
                buttonType = de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils.ButtonType.BUTTON.getValue();
        }
        if ((dirtyFlags & 0x2L) != 0) {
            adapter.BindingAdapters.setupAccessibility(this.imageView, null, buttonType, null, false);
        }
        executeBindingsOn(offlineBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): OfflineBar
        flag 1 (0x2L): null
    flag mapping end*/
}
