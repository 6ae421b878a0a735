/*
 * Binds an observable ProductBadgeItem to a card showing a badge icon, title, image, name, count
 * and a pair of saved or not-saved indicators. setViewModel and onChangeViewModel set dirty bits:
 * 0x1 for a new or wholly changed item, 0x2 for property 82 and 0x4 for a full rebind.
 * executeBindings splits the work by those bits. Text, image and badge updates need 0x1 or 0x4,
 * while the saved indicators update for any bit. Accessibility setup runs only on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import adapter.RecipeBindings;
import adapter.TextViewBindings;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductBadgeItem;

public class ProductCardBinding3 extends InfoCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The keys are view ids, and their values put the four id-only views into slots 9 to 12 of
        // the 13-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363481, 9);
        sViewsWithIds.put(2131362384, 10);
        sViewsWithIds.put(2131363197, 11);
        sViewsWithIds.put(2131362651, 12);
    }

    private long mDirtyFlags = -1L;

    public ProductCardBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ProductCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the CardView root. The 1 means one observed field, the view model in local
        // slot 0.
        super(bindingComponent, root, 1
                , (AppCompatImageView) bindings[2], (CardView) bindings[0], (ConstraintLayout) bindings[6], (Guideline) bindings[10], (InfoMessageContainer) bindings[12], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[5], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[11], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[7], (Guideline) bindings[9]
        );
        this.iconView.setTag(null);
        this.card.setTag(null);
        this.contentLayout.setTag(null);
        this.imageView.setTag(null);
        this.mboundView4.setTag(null);
        this.titleText.setTag(null);
        this.arrowIcon.setTag(null);
        this.priceText.setTag(null);
        this.unitText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 matches the 0x5 and 0x7 masks and the full-rebind check, so every
            // update in executeBindings runs.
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
        // Only variable id 124 is accepted, and the same id is announced by notifyPropertyChanged
        // in setViewModel.
        if (124 == variableId) {
            setViewModel((ProductBadgeItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProductBadgeItem ViewModel) {
        // Re-registers the observer on the new item so its later property changes arrive in
        // onFieldChange at local field 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ProductBadgeItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ProductBadgeItem ViewModel, int fieldId) {
        // Id 0 means the whole object changed (0x1). Property 82 sets 0x2, which in
        // executeBindings updates only the two saved indicators. Any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelCount = 0;
        String viewModelTitle = null;
        String viewModelBadge = null;
        boolean viewModelSaved = false;
        String viewModelImageUrl = null;
        String viewModelName = null;
        boolean viewModelSavedRemote = false;
        synchronized (this) {
            // Taking a snapshot and clearing under the lock keeps changes made during this pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductBadgeItem viewModel = mViewModel;
        if ((dirtyFlags & 0x7L) != 0) {

                // Skipped when only property 82 changed (bit 0x2), so these five getters run only
                // on a new item or a full rebind.
                if ((dirtyFlags & 0x5L) != 0) {
                        if (viewModel != null) {
                            viewModelCount = viewModel.getCount();
                            viewModelTitle = viewModel.getTitle();
                            viewModelBadge = viewModel.getBadge();
                            viewModelImageUrl = viewModel.getImageUrl();
                            viewModelName = viewModel.getName();
                        }
                }

                // This getter sits outside the 0x5 check, so it runs for any dirty bit, including
                // 0x2 alone.
                if (viewModel != null) {
                    viewModelSaved = viewModel.isSaved();
                }


                // The two views get opposite visibility: imageView shows when the item is not
                // saved, and appCompatImageView shows when it is saved. A null item counts as not saved,
                // so imageView gets true.
                viewModelSavedRemote = !viewModelSaved;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The badge string drives both whether iconView is visible and what it loads. With a
            // null item, both receive null.
            TextViewBindings.bindVisibility(this.iconView, viewModelBadge);
            adapter.ImageBindingAdapters.loadImage(this.iconView, viewModelBadge);
            RecipeBindings.bindRecipeDifficulty(this.titleText, viewModelTitle);
            adapter.ImageBindingAdapters.loadImage(this.arrowIcon, viewModelImageUrl);
            TextViewBindingAdapter.setText(this.priceText, viewModelName);
            // The title goes through RecipeBindings.bindRecipeDifficulty and the count through
            // bindRecipeTime, rather than plain setText. Only the name uses the standard TextView
            // adapter.
            RecipeBindings.bindRecipeTime(this.unitText, viewModelCount);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs once per full rebind. iconView gets false as the second argument, while
            // contentLayout and priceText get true.
            adapter.BindingAdapters.setupAccessibility(this.iconView, false, null, null, false);
            adapter.BindingAdapters.setupAccessibility(this.contentLayout, true, null, null, false);
            adapter.BindingAdapters.setupAccessibility(this.priceText, true, null, null, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: property 82 changes and isSaved returns true. Dirty is 0x2, which matches
            // 0x7, so imageView is hidden and appCompatImageView is shown, while the 0x5 block
            // above is skipped.
            adapter.VisibilityBindingAdapters.setVisible(this.imageView, viewModelSavedRemote);
            adapter.VisibilityBindingAdapters.setVisible(this.appCompatImageView, viewModelSaved);
        }
    }

}
