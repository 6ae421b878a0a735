/*
 * Gives typed access to the suggestion list's content frame and recycler without binding any data.
 * The constructor finds both views through the id-to-slot map, stores this binding on the root and
 * runs invalidateAll. There is no variable, so setVariable refuses every id, and executeBindings
 * only clears the dirty flags, which ends the pending state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.R;

/**
 * The suggestion list of the my-list search (layout view_suggestion_recyclerview, included by
 * view_suggestion_list): its content frame and the recycler. Nothing is bound here.
 */
public class ViewSuggestionRecyclerviewBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.suggestions_content, 1);
        sViewsWithIds.put(R.id.suggestion_recycler, 2);
    }

    @NonNull
    public final View suggestionsContent;
    @NonNull
    public final RecyclerView suggestionRecycler;

    /**
     * Stays set until the first executeBindings, so hasPendingBindings reports true from
     * construction until that pass.
     */
    private long mDirtyFlags = -1L;

    public ViewSuggestionRecyclerviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ViewSuggestionRecyclerviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.suggestionsContent = (View) bindings[1];
        this.suggestionRecycler = (RecyclerView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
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
        // Clearing the flags is the whole pass, so its only effect is that hasPendingBindings
        // turns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
