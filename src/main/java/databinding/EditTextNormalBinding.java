/*
 * Binds edit_text_normal. mapBindings finds the ConstraintLayout root and six views by id: title,
 * input field, advice, error, counter and maximum counter. The constructor casts each slot into a
 * field. No variables are declared, so the binding's only state is mDirtyFlags, which is read and
 * written under the instance lock by invalidateAll, hasPendingBindings and executeBindings.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import de.lorbevik.business.android.aldi_at_ahead.R;

/**
 * Binding of edit_text_normal: a titled text field with advice, error and character counter texts.
 */
public class EditTextNormalBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 follow the order of these puts, and the constructor reads them in the same
        // order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.edit_text, 2);
        sViewsWithIds.put(R.id.advice_text, 3);
        sViewsWithIds.put(R.id.error_text, 4);
        sViewsWithIds.put(R.id.counter_text, 5);
        sViewsWithIds.put(R.id.max_counter_text, 6);
    }

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.EditText editText;

    @NonNull
    public final android.widget.TextView adviceText;

    @NonNull
    public final android.widget.TextView errorText;

    @NonNull
    public final android.widget.TextView counterText;

    @NonNull
    public final android.widget.TextView maxCounterText;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * All bits start set, and the constructor's invalidateAll then sets exactly one.
     */
    private long mDirtyFlags = -1L;

    public EditTextNormalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private EditTextNormalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleText = (android.widget.TextView) bindings[1];
        this.editText = (android.widget.EditText) bindings[2];
        this.adviceText = (android.widget.TextView) bindings[3];
        this.errorText = (android.widget.TextView) bindings[4];
        this.counterText = (android.widget.TextView) bindings[5];
        this.maxCounterText = (android.widget.TextView) bindings[6];
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because nothing but the layout itself is bound.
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
        // No variable id matches, so false is returned for all of them.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Takes and zeroes the flags atomically. No binding work follows.
            mDirtyFlags = 0;
        }
    }
}
