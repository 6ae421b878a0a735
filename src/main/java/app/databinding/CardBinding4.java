/*
 * Concrete binding for a card layout with six bound views. The public constructor collects them
 * with mapBindings, and the private one hands them to the superclass and then marks everything
 * dirty. In executeBindings a single dirty bit drives one action, which applies button
 * accessibility to the card view; no variable or observed field is tracked. The dirty flags are
 * shared by invalidateAll, hasPendingBindings and executeBindings, and each reads or writes them
 * only under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils;

public class CardBinding4 extends CardTextsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Maps layout view ids to slots in the bindingResults array. Slots 0 and 1 have no entry,
        // so mapBindings finds the root and the card view another way, which is why both get
        // setTag(null) later.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362089, 2);
        viewIdMap.put(2131362087, 3);
        viewIdMap.put(2131362086, 4);
        viewIdMap.put(2131362088, 5);
    }

    @NonNull
    private final LinearLayoutCompat rootLayout;

    /**
     * Starts at -1, with every bit set, and the constructor's invalidateAll then stores 1. Any
     * nonzero value means a pass is pending.
     */
    private long dirtyFlags = -1L;

    public CardBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is the length of the returned array, with indices 0 to 5, matching the casts
        // in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so an invalidateAll that arrives
        // during the work below sets them again instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelIsButtonJavaLangObjectNull = false;
        java.lang.String viewModelIsButtonJavaLangObjectToString = null;

        // Only bit 0x1 is tested. For example, after invalidateAll the flags are 1, 1 & 1 is 1, so
        // the button value is fetched and applied; on a later pass with flags 0 nothing runs.
        viewModelIsButtonJavaLangObjectNull = (dirtyFlags & 0x1L) != 0;

        if (viewModelIsButtonJavaLangObjectNull) {


            viewModelIsButtonJavaLangObjectToString = ViewUtils.ButtonType.BUTTON.getValue();
        }

        if (viewModelIsButtonJavaLangObjectNull) {
            // The card view gets its accessibility setup from the fixed button type value, with
            // the remaining arguments passed as null or false.
            adapter.BindingAdapters.setupAccessibility(this.cardView, null, viewModelIsButtonJavaLangObjectToString, null, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();

    }

    /**
     * Every id is accepted and no value is stored, because no variable feeds the bind pass here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private CardBinding4(DataBindingComponent bindingComponent, View root, Object[] bindingResults) {
        // Views reach the superclass by argument position, not by slot order. Slots 4, 3 and 5
        // fill the three TextView parameters in that sequence, so reordering them changes which
        // text view lands where.
        super(bindingComponent, root, 0 /* override local variables count */,

                (CardView) bindingResults[1], (TextView) bindingResults[4], (TextView) bindingResults[3], (TextView) bindingResults[5], (ConstraintLayout) bindingResults[2]);
        this.cardView.setTag(null);
        this.rootLayout = (LinearLayoutCompat) bindingResults[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // This runs after every view is stored, so the first scheduled pass can reach cardView.
        invalidateAll();

    }
}
