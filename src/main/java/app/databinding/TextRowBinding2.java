/*
 * Attaches data binding to a layout with a LinearLayout root, one text view and no variables. The
 * constructor maps both views, passes the text view to SingleTextBinding5 and keeps the root
 * itself. It then schedules a bind, which only clears the dirty flag.
 */
package app.databinding;

import de.lorbevik.business.android.aldi_at_ahead.R;
import androidx.annotation.Nullable;

public class TextRowBinding2 extends SingleTextBinding5  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The text view has an id rather than a binding tag, so it is mapped to slot 1. Slot 0 is
        // the tagged root, which is why the array below has two slots.
        sViewsWithIds.put(R.id.textView, 1);
    }
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;

    private long dirtyFlags = -1L;
    public TextRowBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TextRowBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is reported as handled without storing a value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions, so binding only clears bit 0x1, set by invalidateAll, which
        // makes hasPendingBindings return false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
