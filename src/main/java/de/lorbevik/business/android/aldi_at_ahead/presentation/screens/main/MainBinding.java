/*
 * Holds typed references to the main screen layout's views and to the binding of the included
 * offline/online bar, all taken once in the constructor from the slot array that mapBindings
 * fills. Two static tables drive that fill: view ids go to slots 1 to 7, the include goes to slot
 * 8, and the root is slot 0. The layout declares no variables, so a rebind has no expressions of
 * its own to evaluate and only passes work on to the included binding. Invalidation and the
 * pending check both reach the included binding as well.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import de.lorbevik.business.android.aldi_at_ahead.R;

/**
 * Binding of main: the tab container of the main screen under the offline bar, the bottom area with
 * the navigation bar, the search button with its placeholder, and the overlay loader.
 */
public class MainBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The offline bar is included into the root and lands in the last slot.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Index 0 places the include inside the root view; its binding is stored in slot 8, which
        // the constructor casts to OfflineOnlineBarBinding.
        sIncludes.setIncludes(0, new String[] {"view_offline_online_bar"}, new int[] {8},
                new int[] {R.layout.view_offline_online_bar});
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must match the cast at the same index in the private constructor,
        // e.g. navigation_bar lands in slot 4 and is cast to NavigationBar; a mismatch fails with
        // ClassCastException at construction.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.bottom_area, 2);
        sViewsWithIds.put(R.id.bottom_view, 3);
        sViewsWithIds.put(R.id.navigation_bar, 4);
        sViewsWithIds.put(R.id.search_button, 5);
        sViewsWithIds.put(R.id.search_button_placeholder, 6);
        sViewsWithIds.put(R.id.overlay_logo, 7);
    }

    @NonNull
    public final android.widget.FrameLayout container;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomArea;

    @NonNull
    public final android.view.View bottomView;

    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBar navigationBar;

    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton searchButton;

    @NonNull
    public final android.view.View searchButtonPlaceholder;

    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader overlayLogo;

    @NonNull
    public final databinding.OfflineOnlineBarBinding offlineOnlineBanner;

    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * All bits are set at the start, so the binding counts as pending before anything has run;
     * after that only bit 0x1 is used.
     */
    private long mDirtyFlags = -1L;

    public MainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (android.widget.FrameLayout) bindings[1];
        this.bottomArea = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.bottomView = (android.view.View) bindings[3];
        this.navigationBar = (de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBar) bindings[4];
        this.searchButton = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5];
        this.searchButtonPlaceholder = (android.view.View) bindings[6];
        this.overlayLogo = (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader) bindings[7];
        this.offlineOnlineBanner = (databinding.OfflineOnlineBarBinding) bindings[8];
        setContainedBinding(this.offlineOnlineBanner);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, where DataBindingUtil.getBinding(root) can find
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and cleared under the same lock in executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Marks the included bar dirty as well, so one full rebind refreshes both bindings.
        offlineOnlineBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return offlineOnlineBanner.hasPendingBindings();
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
            // Snapshot and reset happen inside the lock, so an invalidateAll arriving after this
            // point sets a fresh flag for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(offlineOnlineBanner);
    }
}
