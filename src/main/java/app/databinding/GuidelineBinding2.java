/*
 * Concrete binding for a ConstraintLayout with two guidelines, an image and four text views.
 * mapBindings collects the views into an eight-slot array, and they are handed to the superclass
 * by position. executeBindings applies nothing and only clears the dirty flags, so the flag field
 * serves only to answer hasPendingBindings between invalidateAll and the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GuidelineBinding2 extends BaseGuidelineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Slots 1 to 7 come from view ids; slot 0 is the root ConstraintLayout, which has no entry
        // in this map.
        viewIdMap.put(2131363481, 1);
        viewIdMap.put(2131362384, 2);
        viewIdMap.put(2131363131, 3);
        viewIdMap.put(2131363161, 4);
        viewIdMap.put(2131363153, 5);
        viewIdMap.put(2131363152, 6);
        viewIdMap.put(2131363146, 7);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * -1 has every bit set, so a pass already counts as pending before invalidateAll stores 1.
     */
    private long dirtyFlags = -1L;

    public GuidelineBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 covers the root plus the seven mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {

        // The flags are cleared under the same lock that invalidateAll and hasPendingBindings use,
        // so the three methods always see a consistent value.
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
        return false;
    }

    private GuidelineBinding2(DataBindingComponent bindingComponent, View root, Object[] bindingResults) {
        // The four TextViews are passed in reverse slot order (7, 6, 5, 4), and the two Guidelines
        // come from slots 2 and 1 at opposite ends of the list. Swapping positions would silently
        // swap views of the same type.
        super(bindingComponent, root, 0 /* override local variables count */,

                (Guideline) bindingResults[2], (ImageView) bindingResults[3], (TextView) bindingResults[7], (TextView) bindingResults[6], (TextView) bindingResults[5], (TextView) bindingResults[4], (Guideline) bindingResults[1]);
        this.rootLayout = (ConstraintLayout) bindingResults[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Marks the binding dirty and schedules the first pass once every view is stored.
        invalidateAll();

    }
}
