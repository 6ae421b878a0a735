/*
 * Builds the card_base binding, which holds an included content_tile_button layout and one model
 * variable. Construction maps six slots, registers the included binding as contained and
 * invalidates both bindings. setModel or setVariable then stores a ContentTileViewModel, raises
 * dirty bit 0x2 and asks for a rebind. Each binding pass clears the flags and runs the included
 * binding's pending bindings through executeBindingsOn.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.BR;
import de.lorbevik.business.android.aldi_at_ahead.R;
import app.tiles.ContentTileViewModel;

/**
 * The views of the card_base layout, found by id. Nothing is bound to them.
 */
public class CardBaseBindingImpl extends CardBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits inside the view at slot 0, and its binding is placed in slot 5, so
        // bindings[5] is a binding object rather than a view; slots 1 to 4 come from the id table
        // below.
        sIncludes.setIncludes(0, new String[] {"content_tile_button"}, new int[] {5}, new int[] {R.layout.content_tile_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.cardView, 2);
        sViewsWithIds.put(R.id.bodyText, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }

    private long mDirtyFlags = -1L;

    public CardBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CardBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (ButtonBaseBinding) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        // Registering the child as contained makes its rebind requests go through this binding.
        setContainedBinding(this.includedBinding);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The included layout is invalidated too, so a full rebind refreshes both bindings.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable ContentTileViewModel model) {
        this.model = model;
        synchronized (this) {
            // Bit 0x2 marks the model. After the constructor's 0x1, a setModel before the next
            // pass leaves 0x3 until executeBindings resets the flags to 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A value of another type under BR.model fails the cast with ClassCastException, while
        // null is passed on; any other id returns false.
        if (BR.model == variableId) {
            setModel((ContentTileViewModel) variable);
            return true;
        }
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
        executeBindingsOn(includedBinding);
    }
}
