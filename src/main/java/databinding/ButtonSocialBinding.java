/*
 * Binds the social button layout, which declares no variables or observed fields. The constructor
 * maps the layout's views into an array and hands them to the DeeplinkAware superclass, then calls
 * invalidateAll, which sets a single dirty bit and schedules a pass. executeBindings only clears
 * that bit, so hasPendingBindings is true from construction until the first pass has run.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ButtonSocialBinding  extends DeeplinkAware  {

   @Nullable
   private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
   @Nullable
   private static final android.util.SparseIntArray viewIdMap;
   static {
       includedLayouts = null;
       // Maps each view id to its slot in the bindings array built by mapBindings; slot 0 is the
       // root, so the array holds 5 entries.
       viewIdMap = new android.util.SparseIntArray();
       viewIdMap.put(de.lorbevik.business.android.aldi_at_ahead.R.id.end_guideline, 1);
       viewIdMap.put(de.lorbevik.business.android.aldi_at_ahead.R.id.start_guideline, 2);
       viewIdMap.put(de.lorbevik.business.android.aldi_at_ahead.R.id.social_icon, 3);
       viewIdMap.put(de.lorbevik.business.android.aldi_at_ahead.R.id.center_guideline, 4);
   }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1 before any pass
     * runs.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
   public ButtonSocialBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
   }
   private ButtonSocialBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.buttonLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock pairs with executeBindings, so setting and clearing the flag cannot interleave
        // across threads.
        synchronized(this) {
                dirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
            // Reports any variable id as accepted without storing the value, since the layout has
            // nothing to hold it.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound in this layout; only clear the dirty state
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
