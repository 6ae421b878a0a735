/*
 * Shows the value and the name of a Specification in two text views. The constructor maps five
 * slots and passes them to BarrierTextBinding. setViewModel or setVariable with id 69 stores the
 * model and marks bit 0x1 dirty, while invalidateAll marks bit 0x2. executeBindings runs when
 * either bit is set: it reads both strings from the model and writes them to firstText and
 * secondText. A null model clears both texts.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TextPairBinding extends BarrierTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdsMap = new android.util.SparseIntArray();
    static {
        // Assigns barrierForPair to slot 3 and pairGuideline to slot 4. Slots 0 to 2 hold the root
        // and the two texts, which mapBindings finds by their tags.
        viewIdsMap.put(de.lorbevik.business.android.aldi_at_ahead.R.id.barrierForPair, 3);
        viewIdsMap.put(de.lorbevik.business.android.aldi_at_ahead.R.id.pairGuideline, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Internal
    private long dirtyFlags = -1L;

    public TextPairBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 covers slots 0 to 4: the root, two texts and the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdsMap));
    }
    private TextPairBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // firstText and secondText come from the super call. rootLayout is read from slot 0 here
        // because the base class has no field for it.
        this.firstText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2, not 0x1, so it stays apart from the view-model bit that
                // setViewModel sets. executeBindings tests both through the mask 0x3.
                dirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 69 is accepted, and any other id returns false. A value that is not a
        // Specification would fail the cast with a ClassCastException.
        if (69 == variableId) {
            setViewModel((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.Specification) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written before the flag is set under the lock, so a rebind that sees bit 0x1
     * also reads the new model. Null is allowed and clears both texts on the next pass.
     */
    public void setViewModel(@Nullable de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.Specification ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells property listeners that id 69 changed. The call to requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelValue = null;
        // The field is read once into a local, so both getters use the same model even if
        // setViewModel runs during the pass.
        de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.Specification viewModel = this.viewModel;
        java.lang.String viewModelName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model, both strings stay null. setText with null empties the two
                // views.
                if (viewModel != null) {
                    // read viewModel.value
                    viewModelValue = viewModel.getValue();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The value goes to firstText and the name goes to secondText. For example, a model
            // with value "12" and name "Size" shows "12" in firstText and "Size" in secondText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, viewModelValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, viewModelName);
        }
    }
}
