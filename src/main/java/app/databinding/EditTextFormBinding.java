/*
 * Binds two plain string variables to a form's link and its submit button through
 * TextBindingAdapters.applyText. setFirstText and setSecondText store the value, set their dirty
 * bit and request a rebind. executeBindings then applies only the strings whose bits are set, and
 * a full rebind (0x4) applies both. The strings are not observed, so a new value reaches the views
 * only through the setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;

public class EditTextFormBinding extends EditFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The keys are view ids and the values are binding slots, which lets mapBindings place the
        // four views found by id into slots 3 to 6. The superclass receives them even though
        // nothing binds to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363632, 3);
        sViewsWithIds.put(2131362363, 4);
        sViewsWithIds.put(2131363050, 5);
        sViewsWithIds.put(2131362651, 6);
    }

    // 0x1: first text, 0x2: second text, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public EditTextFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private EditTextFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no fields are observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (EditTextLayout) bindings[4], (AldiLink) bindings[1], (AppCompatTextView) bindings[6], (ConstraintLayout) bindings[0], (EditTextLayout) bindings[5], (View) bindings[3], (PrimaryButton) bindings[2]
        );
        this.link.setTag(null);
        this.mboundView0.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 matches both masks in executeBindings (0x5 and 0x6), so a full rebind applies
            // both strings.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 43 sets the first text and id 121 sets the second text. Any other id returns false. A
        // value that is not a String makes the cast throw.
        if (43 == variableId) {
            setFirstText((String) variable);
        }
        else if (121 == variableId) {
            setSecondText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFirstText(@Nullable String FirstText) {
        this.mFirstText = FirstText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setSecondText(@Nullable String SecondText) {
        this.mSecondText = SecondText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Changes made during this pass set new bits after the clear and are applied on the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String secondText = mSecondText;
        String firstText = mFirstText;
        // Example: calling setSecondText alone sets 0x2. Here 0x2 & 0x5 is 0, so the link is
        // skipped, and 0x2 & 0x6 is nonzero, so only the submit button is updated.
        if ((dirtyFlags & 0x5L) != 0) {
            adapter.TextBindingAdapters.applyText(this.link, firstText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            adapter.TextBindingAdapters.applyText(this.submitButton, secondText);
        }
    }
}
