/*
 * Binds a row's title and value texts from two String variables. The constructor maps the views by
 * slot (0 the root, 1 the title, 2 the item text, 3 the next icon), stores this binding on the
 * root and marks it dirty. Either setter stores its value, sets the same dirty bit 0x1 and
 * requests a rebind. executeBindings then clears the flags under the lock and writes both texts
 * together.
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

/**
 * Binding of view_row_title_value_next: a row with a title, a value and a next arrow. Title and
 * value are variables shown in the title text and the item text.
 */
public class ViewRowTitleValueNextBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.item_text, 2);
        sViewsWithIds.put(R.id.next_icon, 3);
    }

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView itemText;

    @NonNull
    public final android.widget.ImageView nextIcon;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    @Nullable
    private String title;

    @Nullable
    private String value;

    /**
     * Every bit is set at first, so the row stays pending until its first binding pass.
     */
    private long mDirtyFlags = -1L;

    public ViewRowTitleValueNextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewRowTitleValueNextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleText = (android.widget.TextView) bindings[1];
        this.itemText = (android.widget.TextView) bindings[2];
        this.nextIcon = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        requestRebind();
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public void setValue(@Nullable String value) {
        this.value = value;
        synchronized (this) {
            // Title and value share bit 0x1, so changing only the value rewrites the title text
            // too. For example, setValue("3") with the title "Total" sets the two views to "Total"
            // and "3" on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.value);
        requestRebind();
    }

    @Nullable
    public String getValue() {
        return value;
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
        // An unmatched id returns false. A non-String value throws on the cast; null blanks the
        // matching text.
        if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.value == variableId) {
            setValue((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags in one locked block means a setter called during the
            // text updates leaves its bit set for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // A null title or value shows as empty text, since TextView.setText treats null that
            // way.
            titleText.setText(title);
            itemText.setText(value);
        }
    }
}
