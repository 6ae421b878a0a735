/*
 * Binds one language option row. The option model comes in through setOption, or by id through
 * setVariable; that marks dirty bit 0x2 and schedules a rebind. executeBindings then copies the
 * model's language label into the label text view. The radio button is only exposed, and nothing
 * here sets its state.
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
import app.basket.MultiLanguageListViewModel;

/**
 * A language option row: the option label beside its radio button.
 */
public class OptionItemBindingImpl extends OptionItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.languageName, 1);
        sViewsWithIds.put(R.id.radioButton, 2);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bit 0x1 is the full-refresh request from invalidateAll and bit 0x2 marks a changed option;
     * the starting value -1 marks everything dirty.
     */
    private long mDirtyFlags = -1L;

    public OptionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private OptionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setOption(@Nullable MultiLanguageListViewModel option) {
        this.option = option;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners registered for BR.option that the value changed; this is separate from
        // this binding's own rebind request on the next line.
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.option == variableId) {
            setOption((MultiLanguageListViewModel) variable);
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
        // The mask 0x3 covers both bits, so either a full refresh or a new option rewrites the
        // text. For example, setOption(m) on a clean binding leaves the flags at 0x2; 0x2 & 0x3 =
        // 0x2, so the label becomes m.getLanguageLabel(). With a null option the text is set to
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.languageName, option != null ? option.getLanguageLabel() : null);
        }
    }
}
