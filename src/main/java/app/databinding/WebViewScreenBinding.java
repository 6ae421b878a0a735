/*
 * Concrete binding for the web view screen. It locates the root ConstraintLayout and four views by
 * id, passes the four views to WebViewLoaderBinding and keeps the root in a private field. With no
 * variables and no observed fields, its binding pass has nothing to write and only clears the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar;

public class WebViewScreenBinding extends WebViewLoaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so there is no include table.
        sIncludes = null;
        // Four views are found by id and placed in slots 1 to 4; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363620, 1);
        sViewsWithIds.put(2131363840, 2);
        sViewsWithIds.put(2131363023, 3);
        sViewsWithIds.put(2131363024, 4);
    }
    @NonNull
    private final ConstraintLayout mRootLayout;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public WebViewScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array: the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WebViewScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (AldiLoader) bindings[4]
            , (AldiToolbar) bindings[1]
            , (WebView) bindings[2]
            );
        // The root has no field in the superclass, so it is kept here and its tag is cleared like
        // those of the other bound views.
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough to mark a pending pass, because there are no separate
                // variables to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered for observation, so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to apply, the pass only clears the flags, after which hasPendingBindings
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
