/*
 * Runs a suggestions input made of a root LinearLayout, a label, an icon, an input layout with a
 * text field, and two included child bindings, suggestions and priceLabel. The parent makes itself
 * their container, passes invalidateAll and the lifecycle owner on, counts their pending work in
 * hasPendingBindings and runs their passes after its own. A child change sets bit 0x1 or 0x2;
 * invalidateAll sets 0x4, which alone triggers accessibility on label and icon.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.ListTextInputEditText;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils.ButtonType;

public class SuggestionsBinding extends SuggestionsBaseBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        // Seven slots: the recycler-view include fills slot 5 inside the view at slot 0, the
        // text-limit include slot 4 inside slot 1, and text_input is found by id into slot 6.
        includedLayouts = new IncludedLayouts(7);
        includedLayouts.setIncludes(0, new String[]{"view_suggestion_recyclerview"}, new int[]{5}, new int[]{R.layout.view_suggestion_recyclerview});
        includedLayouts.setIncludes(1, new String[]{"view_text_limit_layout"}, new int[]{4}, new int[]{R.layout.view_text_limit_layout});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.text_input, 6);
    }

    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout container;

    public SuggestionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    /**
     * Called for local field 0, the suggestions child; field id 0 sets bit 0x1 and returns true,
     * other ids return false.
     */
    private boolean onSuggestionsChanged(ViewSuggestionRecyclerviewBinding ViewDataHolder, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Same for local field 1, the priceLabel child, with bit 0x2.
     */
    private boolean onTextLimitChanged(PriceLabelBinding PriceLabelBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // After invalidateAll, 4 & 4 = 4 and label and icon get accessibility; a child-only change
        // leaves flags 1 or 2, which & 4 gives 0.
        final long dirtyValue = dirtyFlags & 4;
        String valueButtonType = null;
        if (dirtyValue != 0) {
            valueButtonType = ButtonType.BUTTON.getValue();
        }

        if (dirtyValue != 0) {
            adapter.BindingAdapters.setupAccessibility(this.label, null, valueButtonType, null, false);
            adapter.BindingAdapters.setupAccessibility(this.icon, null, valueButtonType, null, false);
        }
        // Runs on every pass whatever the flags, so the children's pending bindings run even when
        // only bit 0x1 or 0x2 was set.
        executeBindingsOn(priceLabel);
        executeBindingsOn(suggestions);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (priceLabel.hasPendingBindings()) {
            return true;
        }
        if (suggestions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        // Invalidating both children before requestRebind leaves their bindings pending for the
        // pass that runs them through executeBindingsOn.
        priceLabel.invalidateAll();
        suggestions.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSuggestionsChanged((ViewSuggestionRecyclerviewBinding) object, fieldId);
            case 1:
                return onTextLimitChanged((PriceLabelBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        priceLabel.setLifecycleOwner(lifecycleOwner);
        suggestions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    private SuggestionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two local fields are the child bindings, ids 0 and 1 in onFieldChange; slot 0 is the
        // root LinearLayout kept as container.
        super(bindingComponent, root, 2, (AppCompatTextView) bindings[3], (ImageView) bindings[2], (ViewSuggestionRecyclerviewBinding) bindings[5], (ConstraintLayout) bindings[1], (PriceLabelBinding) bindings[4], (ListTextInputEditText) bindings[6]);
        this.label.setTag(null);
        this.icon.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        // Makes this binding the container of each child, so the library routes the child's rebind
        // requests through this parent.
        setContainedBinding(this.suggestions);
        this.inputLayout.setTag(null);
        setContainedBinding(this.priceLabel);
        setRootTag(root);
        // invalidateAll comes last because it calls priceLabel and suggestions, which the super
        // call must already have set.
        invalidateAll();
    }

    // flag mapping
    //   flag 0 (0x1L): suggestions
    //   flag 1 (0x2L): priceLabel
    //   flag 2 (0x4L): null
    // flag mapping end
}
