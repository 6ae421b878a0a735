/*
 * Binds two string variables, email and password, to a form layout of 11 view slots. The email
 * text is applied to the link view and the password text to the primary button. Each setter stores
 * its value, sets its own dirty bit and schedules a rebind. executeBindings takes and clears the
 * bits under the lock and updates only the view whose bit, or the full-invalidation bit 0x4, is
 * set. Nothing is observed, so field changes never trigger work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.R;

public class FormEditTextBinding extends FormBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Eight views found by ID go to slots 3 to 10. Slots 0 to 2 are filled by mapBindings from
     * binding tags.
     */
    @Nullable
    private static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(R.id.form_root_scrollable_wrapper, 3);
        viewIndexMap.put(R.id.wrapper_guideline_right, 4);
        viewIndexMap.put(R.id.wrapper_guideline_left, 5);
        viewIndexMap.put(R.id.password_separator, 6);
        viewIndexMap.put(R.id.optionsRecycler, 7);
        viewIndexMap.put(R.id.errorMessageView, 8);
        viewIndexMap.put(R.id.buttonsWrapper, 9);
        viewIndexMap.put(R.id.email_separator, 10);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    // dirty flag
    private long dirtyFlags = -1;

    public FormEditTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIndexMap));
    }

    private FormEditTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, which is why onFieldChange always returns false. The
        // casts must follow the superclass parameter order.
        super(bindingComponent, root, 0
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink) bindings[1]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiNestedScrollView) bindings[3]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.ErrorMessageView) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (android.view.View) bindings[6]
                , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton) bindings[2]
        );
        this.linkButton.setTag(null);
        // Slot 0 is the root layout. It is kept only here and has its tag cleared like the two
        // bound views.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The assignment drops the initial -1 and any pending bits. 0x4 makes both text
            // updates run on the next pass.
            dirtyFlags = 0x4L;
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
        // Any other id returns false. A non-String value passed with either id throws
        // ClassCastException.
        boolean variableSet = true;
        // 43 is the binding id of the email variable, 122 the one of the password variable
        if (43 == variableId) {
            setEmail((java.lang.String) variable);
        } else if (122 == variableId) {
            setPassword((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEmail(@Nullable java.lang.String Email) {
        this.email = Email;
        synchronized (this) {
            // Bit 0x1 marks only the email, so the button text is left alone on the next pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setPassword(@Nullable java.lang.String Password) {
        this.password = Password;
        synchronized (this) {
            // Bit 0x2 marks only the password.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(122);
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
            // Snapshot and clear under the lock, so a setter running during the pass schedules
            // another pass instead of losing its bit.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String email = this.email;
        java.lang.String password = this.password;
        // 0x5 is the email bit or the full-invalidation bit. Example: after only setPassword the
        // bits are 0x2, so this step is skipped and only the button below is updated.
        if ((dirtyFlags & 0x5L) != 0) {
            adapter.TextBindingAdapters.applyText(this.linkButton, email);
        }
        // 0x6 is the password bit or the full-invalidation bit. A null password is passed through
        // to the adapter unchanged.
        if ((dirtyFlags & 0x6L) != 0) {
            adapter.TextBindingAdapters.applyText(this.submitButton, password);
        }
    }
}
