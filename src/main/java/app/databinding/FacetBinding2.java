/*
 * Shows one FacetItem in a constraint layout: its name goes into a text view, its image URL to the
 * image-loading adapter, and its selected flag drives the visibility of a badge and, inverted, of
 * the first image. setFacet, or setVariable with id 60, stores the item, sets dirty bit 0x1 and
 * requests a rebind. executeBindings takes and clears the flags under the lock, derives the values
 * once and pushes them through the binding adapters. Bit 0x2, set by invalidateAll during
 * construction, forces the first full bind.
 */
package app.databinding;

import de.lorbevik.business.android.aldi_at_ahead.R;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import facet.FacetItem;

public class FacetBinding2 extends GuidelineBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The guidelines, the second text view and the barrier are found by id and placed at slots
        // 5 to 9 of the ten-slot array. Slots 0 to 4 hold the root and the four tagged views that
        // expressions update.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.centerGuideline, 5);
        sViewsWithIds.put(R.id.endGuideline, 6);
        sViewsWithIds.put(R.id.startGuideline, 7);
        sViewsWithIds.put(R.id.textSecond, 8);
        sViewsWithIds.put(R.id.barrier, 9);
    }
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout4;

    private long dirtyFlags = -1L;
    public FacetBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FacetBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.badge.setTag(null);
        this.imageFirst.setTag(null);
        this.textFirst.setTag(null);
        // The root layout is not passed to GuidelineBinding, so this class keeps its own reference
        // to it and clears its tag like the other bound views.
        this.rootLayout4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout4.setTag(null);
        this.imageSecond.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 60 matches the property that setFacet announces; a variable that is not a FacetItem
        // fails the cast here with a ClassCastException.
        if (60 == variableId) {
            setFacet((FacetItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFacet(@Nullable FacetItem facet) {
        this.facet = facet;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FacetItem facet = this.facet;
        java.lang.String url = null;
        java.lang.String text = null;
        boolean value = false;
        boolean visibleFirst = false;

        // Mask 0x3 covers both a new facet and a full invalidation. A null facet keeps the
        // defaults: no text, no URL and selected false, so setVisible gets false for the badge and
        // true for the first image. A selected facet gives value true and visibleFirst false, the
        // opposite pairing.
        if ((dirtyFlags & 0x3L) != 0) {
            if (facet != null) {
                value = facet.isSelected();
                url = facet.getImageUrl();
                text = facet.getName();
            }
            visibleFirst = !value;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            adapter.VisibilityBindingAdapters.setVisible(this.badge, (value));
            adapter.VisibilityBindingAdapters.setVisible(this.imageFirst, (visibleFirst));
            TextViewBindingAdapter.setText(this.textFirst, (text));
            adapter.ImageBindingAdapters.loadImage(this.imageSecond, (url));
        }
    }
}
