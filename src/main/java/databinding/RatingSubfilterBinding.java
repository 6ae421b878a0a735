/*
 * Maps the rating filter screen into typed fields and keeps its two texts and an included offline
 * bar in step. mapBindings fills eight slots: slot 0 is the root, slots 1 to 6 come from the id
 * table, and slot 7 holds the bar's own binding. Both setters raise the same dirty bit, so one
 * executeBindings pass rewrites the header and the description together and then runs the bar's
 * pending bindings. invalidateAll and hasPendingBindings also reach into the bar, so the screen
 * and the bar behave as one unit.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.lorbevik.business.android.aldi_at_ahead.R;

/**
 * Binding of rating_subfilter: the toolbar, a header and a description text (both variables), the list
 * of ratings, the apply and clear buttons, and the offline bar.
 */
public class RatingSubfilterBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The offline bar is included into the root and lands in the last slot.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"view_offline_online_bar"}, new int[] {7},
                new int[] {R.layout.view_offline_online_bar});
        // Each id maps to the slot index that the constructor casts, so a change here must match
        // the casts there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.header_text_view, 2);
        sViewsWithIds.put(R.id.description_text_view, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.apply_button, 5);
        sViewsWithIds.put(R.id.clear_filter_button, 6);
    }

    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar toolbar;

    @NonNull
    public final android.widget.TextView headerTextView;

    @NonNull
    public final android.widget.TextView descriptionTextView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton applyButton;

    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton clearFilterButton;

    /**
     * The included bar is kept as its own binding object, not as a plain view.
     */
    @NonNull
    public final OfflineOnlineBarBinding offlineOnlineBanner;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    @Nullable
    private String headerText;

    @Nullable
    private String descriptionText;

    /**
     * Bit 0x1 covers both texts and is the only bit this class sets.
     */
    private long mDirtyFlags = -1L;

    public RatingSubfilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RatingSubfilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar) bindings[1];
        this.headerTextView = (android.widget.TextView) bindings[2];
        this.descriptionTextView = (android.widget.TextView) bindings[3];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.applyButton = (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton) bindings[5];
        this.clearFilterButton = (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton) bindings[6];
        this.offlineOnlineBanner = (OfflineOnlineBarBinding) bindings[7];
        // This marks the bar as contained in this binding, and executeBindings and
        // hasPendingBindings below then handle it together with this one.
        setContainedBinding(this.offlineOnlineBanner);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // This clears the layout tag on the root now that mapBindings has read it.
        this.mboundView0.setTag(null);
        // This stores this binding on the root so it can be looked up from the view.
        setRootTag(root);
        // Everything is marked dirty so the first pass writes the initial texts, which are still
        // null at this point.
        invalidateAll();
    }

    public void setHeaderText(@Nullable String headerText) {
        this.headerText = headerText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public String getHeaderText() {
        return headerText;
    }

    public void setDescriptionText(@Nullable String descriptionText) {
        this.descriptionText = descriptionText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public String getDescriptionText() {
        return descriptionText;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The bar is invalidated too, so a full rebind of this screen also rebinds the bar's item.
        offlineOnlineBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The bar is only asked when this binding has nothing pending itself. For example, with
        // flags at 0 but a new item set on the bar, this still returns true.
        return offlineOnlineBanner.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This returns false for every id, so the texts can only be set through setHeaderText and
        // setDescriptionText.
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
        // A change to either text rewrites both views. For example, setHeaderText alone still
        // writes the current descriptionText into descriptionTextView again.
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(headerTextView, headerText);
            TextViewBindingAdapter.setText(descriptionTextView, descriptionText);
        }
        // This call sits outside the flag check, so the bar's own pending changes are applied even
        // when neither text changed.
        executeBindingsOn(offlineOnlineBanner);
    }
}
