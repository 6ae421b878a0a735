/*
 * Binds a category tile to a CategoryItem. The item's category and selected state go to
 * CardBindingAdapters with the icon, arrow and caption views, and its title becomes the caption
 * text. Dirty bits are 0x1 for a new item or a whole-object change, 0x2 for a change of property
 * 89 on the item, and 0x4 for invalidateAll. executeBindings snapshots the flags, reads the item
 * and updates only what the set bits need, so a property-89 change restyles the tile without
 * rewriting its caption.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import adapter.CardBindingAdapters;
import app.ui.model.CategoryItem;

public class TileBindingImpl extends TileBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 6 are filled by view id. Slots 0 to 3 are found by tag, which is why only
        // those four views have their tags cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363787, 4);
        sViewsWithIds.put(2131362607, 5);
        sViewsWithIds.put(2131362012, 6);
    }

    public TileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, slot 0, holds the item that setViewModel registers.
        super(bindingComponent, root, 1
            , (TextView) bindings[6]
            , (ImageView) bindings[3]
            , (View) bindings[5]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (View) bindings[4]
            );
        this.iconImage.setTag(null);
        this.rightArrow.setTag(null);
        this.container.setTag(null);
        this.captionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks, 0x7 and 0x5, so a full invalidation rebinds both
                // the style and the caption text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 60 is the view model's variable id. Other ids return false.
        if (60 == variableId) {
            setViewModel((CategoryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CategoryItem ViewModel) {
        // Switches observation to the new item, so its property changes call onFieldChange with
        // local field 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTileModelChanged((CategoryItem) object, fieldId);
        }
        return false;
    }
    private boolean onTileModelChanged(CategoryItem TileModel, int fieldId) {
        switch (fieldId) {
            // A whole-object change marks everything that depends on the item, just like setting a
            // new one.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // A change of property 89 alone sets 0x2, which executeBindings treats as a style-only
            // change.
            case 89: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoryItem viewModel = this.viewModel;
        String viewModelCategory = null;
        String viewModelCaption = null;
        boolean viewModelIsSelected = false;

        // Any dirty bit needs the style inputs. A null item leaves the category null and selected
        // false.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelCategory = viewModel.getCategory();
                    viewModelIsSelected = viewModel.isSelected();
                }
                // The title is read only for 0x1 or 0x4. Example: flags 0x2 give 0x2 & 0x5 == 0,
                // so viewModelCaption stays null and the setText below is skipped, leaving the old
                // caption in place.
                if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
                    viewModelCaption = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The icon and arrow adapters take both the selected state and the category. The
            // caption adapter takes only the selected state.
            CardBindingAdapters.bindIcon(this.iconImage, viewModelIsSelected, viewModelCategory);
            CardBindingAdapters.bindArrow(this.rightArrow, viewModelIsSelected, viewModelCategory);
            CardBindingAdapters.bindCaption(this.captionText, viewModelIsSelected);
        }
        // The text is set apart from the caption style, so a pass with only 0x2 never writes the
        // unread null caption.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.captionText, viewModelCaption);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
