/*
 * Concrete binding for a layout holding one SearchSuggestionContainerView inside a
 * ConstraintLayout root. The public constructor gathers two slots with mapBindings, and the
 * private one passes the container to the superclass and keeps the root. Nothing is bound, so the
 * dirty flags only mark whether a pass is still pending after invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search.SearchSuggestionContainerView;

public class SearchSuggestionsBinding2 extends SearchSuggestionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // The container's id fills slot 1; slot 0 is the root.
        viewIdMap.put(2131363331, 1);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1, then the constructor's invalidateAll sets it to 1, and the first pass clears
     * it.
     */
    private long dirtyFlags = -1L;

    public SearchSuggestionsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 covers the root plus the container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {

        // No values to apply; a pass only resets the flags to 0.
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
            dirtyFlags = 1;
        }
        requestRebind();

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is no observed field whose change could need a
        // rebind.
        return false;
    }

    private SearchSuggestionsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindingResults) {
        // Only the container goes to the superclass.
        super(bindingComponent, root, 0 /* override local variables count */,

                (SearchSuggestionContainerView) bindingResults[1]);
        this.rootLayout = (ConstraintLayout) bindingResults[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Runs after the root tag is cleared, so the first pass is scheduled on a fully set-up
        // binding.
        invalidateAll();

    }
}
