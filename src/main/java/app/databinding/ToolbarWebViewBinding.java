/*
 * Holds view references for a five-slot screen with a toolbar, a web view, a background view and a
 * loader; the screen has no variables or binding expressions. The constructor maps the views,
 * keeps the root layout, clears its tag and starts an invalidation. executeBindings only clears
 * the dirty bit, so the binding's work ends once the views are mapped.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar;

public class ToolbarWebViewBinding extends WebViewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIndexMap = new android.util.SparseIntArray();

    static {
        // Slots 1 to 4 are found by ID. Slot 0, the root, is located by its binding tag.
        viewIndexMap.put(R.id.toolbar, 1);
        viewIndexMap.put(R.id.webView, 2);
        viewIndexMap.put(R.id.aldi_bgr, 3);
        viewIndexMap.put(R.id.aldi_loader, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    // dirty flag
    private long dirtyFlags = -1;

    public ToolbarWebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIndexMap));
    }

    private ToolbarWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields. The four casts must follow the superclass parameter order, not the
        // slot order.
        super(bindingComponent, root, 0
                , (View) bindings[3]
                , (AldiLoader) bindings[4]
                , (AldiToolbar) bindings[1]
                , (WebView) bindings[2]
        );
        // The root layout is kept here because the superclass does not receive it. Its tag is
        // cleared like the others.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used. Assigning it replaces the initial -1.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the pass only resets the bit that hasPendingBindings checks.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
