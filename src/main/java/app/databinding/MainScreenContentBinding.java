/*
 * Holds the main screen layout with no variables or expressions: the constructor maps five views,
 * clears the root's tag and invalidates, and executeBindings only clears the pending flag that
 * invalidateAll set. No local fields are observed, so onFieldChange never marks anything dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBar;

public class MainScreenContentBinding extends MainScreenBinding {

    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Four ids fill slots 1 to 4; slot 0 of the five-slot array is the root view.
        viewIdMap.put(R.id.frame, 1);
        viewIdMap.put(R.id.add_button, 2);
        viewIdMap.put(R.id.navigation_bar, 3);
        viewIdMap.put(R.id.content_bottom_anchor, 4);
    }

    /**
     * -1 keeps a pass pending until invalidateAll sets 1 and executeBindings clears it to 0.
     */
    private long dirtyFlags = -1;

    public MainScreenContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {

        synchronized (this) {
            dirtyFlags = 0;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is stored, yet any variable id is reported as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    private MainScreenContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 becomes contentLayout, the only view whose tag is cleared before
        // setRootTag.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (FrameLayout) bindings[1], (ConstraintLayout) bindings[0], (NavigationBar) bindings[3], (FloatingActionButton) bindings[4]);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // flag mapping
    //   flag 0 (0x1L): null
    // flag mapping end
}
