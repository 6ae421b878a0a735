/*
 * Binds a screen layout whose root holds an included layout at slot 5, a ViewFlipper with three
 * included layouts, a view stub and several views found by id. Three DialogBuilder setters each
 * store their value, register it for change events, set a dirty bit and request a rebind.
 * executeBindings then hands each stored builder to one included binding and rebinds every child.
 * A change event from a registered object reaches onFieldChange, which picks a handler by local
 * field id and sets that field's bit. The constructor ends with invalidateAll, so the first pass
 * is a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;

import app.ui.DialogBuilder;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar;

public class FragmentBaseMainBinding extends ScreenBinding {
    /**
     * Sized for the 13 binding slots; the static block records which slots hold bindings of
     * included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(13);
    /**
     * Maps view ids that carry no binding expression to their slot in the 13-entry bindings array,
     * so mapBindings can find them by id.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    // bits 0-6 mark changed observed fields, 0x100 forces a full rebind
    private long dirtyFlags = -1;

    static {
        // Slot 0, the root, contains one include whose binding lands in slot 5; the private
        // constructor casts slot 5 to ItemBinding2.
        includedLayouts.setIncludes(0,
                new String[] {"view_offline_online_bar"},
                new int[] {5},
                new int[] {R.layout.view_offline_online_bar});

        // Slot 1, the ViewFlipper, contains three includes placed in slots 2, 3 and 4, which the
        // constructor casts to EmptyStateBinding, PrimaryButtonBinding4 and PrimaryButtonBinding3.
        includedLayouts.setIncludes(1,
                new String[] {"layout_empty_state", "layout_no_results_state", "layout_no_results_empty_filter_state"},
                new int[] {2, 3, 4},
                new int[] {R.layout.layout_empty_state, R.layout.layout_no_results_state,
                        R.layout.layout_no_results_empty_filter_state});

        // Slots 6 to 12 are plain views found only by id; each index must match the cast at that
        // index in the private constructor.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.aldiLoader, 6);
        viewIdMap.put(R.id.stub, 7);
        viewIdMap.put(R.id.screenContentLayout, 8);
        viewIdMap.put(R.id.infoMessage, 9);
        viewIdMap.put(R.id.toolbar, 10);
        viewIdMap.put(R.id.view_flipper, 11);
        viewIdMap.put(R.id.linearLayoutLoadingItems, 12);
    }

    /**
     * Walks the inflated root once with mapBindings to fill a 13-entry array: slot 0 root, 1
     * flipper, 2 to 5 included bindings, 6 to 12 id-mapped views.
     */
    public FragmentBaseMainBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 13,
                        includedLayouts, viewIdMap));
    }

    /**
     * Handler for local field 4: only fieldId 0, the id data binding uses for a change of the
     * whole observed object, counts and marks bit 0x10; any other fieldId returns false, so no
     * rebind is scheduled for it.
     */
    private boolean onChangeStateModel(ItemBinding2 StateModel,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handler for local field 5; same rule as the other handlers, marking bit 0x20.
     */
    private boolean onChangeToolbarModel(EmptyStateBinding toolbarModel,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handler for local field 3, the object registered by setPrimaryItem; it marks 0x8, the same
     * bit setPrimaryItem sets, so a change inside that builder hands it to sidebar again.
     */
    private boolean onChangeThirdItem(DialogBuilder thirdItem,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handler for local field 0; same rule, marking bit 0x1.
     */
    private boolean onChangeOfflineModel(PrimaryButtonBinding4 OfflineModel,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handler for local field 6; same rule, marking bit 0x40.
     */
    private boolean onChangeButtonModel(PrimaryButtonBinding3 buttonModel,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handler for local field 2, the object registered by setSecondaryItem; it marks 0x4, which
     * leads executeBindings to update body.
     */
    private boolean onChangeSecondItem(DialogBuilder SecondItem,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handler for local field 1, the object registered by setTertiaryItem; it marks 0x2, which
     * leads executeBindings to update footer.
     */
    private boolean onChangeFirstItem(DialogBuilder FirstItem,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only stores the value: it registers no listener, sets no dirty bit and requests no rebind,
     * and executeBindings does not read itemState.
     */
    @Override
    public void setState(@Nullable offlinebar.OfflineOnlineBarBinding state) {
        this.itemState = state;
    }

    /**
     * Registers the builder as local field 3, so its change events reach onChangeThirdItem, and
     * stores it in tertiaryItem. executeBindings passes tertiaryItem to sidebar. Example:
     * setPrimaryItem(b) sets 0x8, so the next pass calls sidebar.setItem(b).
     */
    @Override
    public void setPrimaryItem(@Nullable DialogBuilder PrimaryItem) {
        updateRegistration(3, PrimaryItem);
        this.tertiaryItem = PrimaryItem;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        // Property id 34 is also the id setVariable routes to this setter.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter running meanwhile sets its bits
        // for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DialogBuilder PrimaryItem = this.primaryItem;
        DialogBuilder SecondItem = this.secondaryItem;
        DialogBuilder thirdItem = this.tertiaryItem;
        // Mask 0x102 is footer's own bit 0x2 plus the full-rebind bit 0x100. Example: after
        // setTertiaryItem alone the flags are 0x2, so only footer gets a new item; after
        // invalidateAll they are 0x100, and all three includes get one.
        if ((dirtyFlags & 0x102L) != 0) {
            this.footer.setItem(PrimaryItem);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            this.body.setItem(SecondItem);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            this.sidebar.setItem(thirdItem);
        }
        // Each child is rebound even when none of its items changed here, since each child keeps
        // its own dirty flags.
        executeBindingsOn(footer);
        executeBindingsOn(body);
        executeBindingsOn(sidebar);
        executeBindingsOn(baseOfflineOnlineBanner);
        // The stub has a binding only once it has been inflated, so the null check skips it until
        // then.
        if (this.stubHolder.getBinding() != null) {
            executeBindingsOn(this.stubHolder.getBinding());
        }
    }

    @Override
    public void setSecondaryItem(@Nullable DialogBuilder SecondaryItem) {
        updateRegistration(2, SecondaryItem);
        this.secondaryItem = SecondaryItem;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        if (body.hasPendingBindings()) {
            return true;
        }
        if (sidebar.hasPendingBindings()) {
            return true;
        }
        if (baseOfflineOnlineBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are replaced by the single full-rebind bit,
            // which all three item masks in executeBindings include.
            dirtyFlags = 0x100L;
        }
        // The four contained bindings are invalidated too, so their next pass, run from
        // executeBindings, is also a full one.
        footer.invalidateAll();
        body.invalidateAll();
        sidebar.invalidateAll();
        baseOfflineOnlineBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public void setTertiaryItem(@Nullable DialogBuilder TertiaryItem) {
        updateRegistration(1, TertiaryItem);
        this.primaryItem = TertiaryItem;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration. Ids 0 to 6 each map to one
        // handler and bit, matching the count 7 passed to the superclass constructor. Any other id
        // returns false.
        switch (localFieldId) {
        case 0:
            return onChangeOfflineModel(
                    (app.databinding.PrimaryButtonBinding4) object, fieldId);
        case 1:
            return onChangeFirstItem(
                    (DialogBuilder) object, fieldId);
        case 2:
            return onChangeSecondItem(
                    (DialogBuilder) object, fieldId);
        case 3:
            return onChangeThirdItem(
                    (DialogBuilder) object, fieldId);
        case 4:
            return onChangeStateModel(
                    (app.databinding.ItemBinding2) object, fieldId);
        case 5:
            return onChangeToolbarModel(
                    (app.databinding.EmptyStateBinding) object, fieldId);
        case 6:
            return onChangeButtonModel(
                    (app.databinding.PrimaryButtonBinding3) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the four contained bindings so they observe with the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
        body.setLifecycleOwner(lifecycleOwner);
        sidebar.setLifecycleOwner(lifecycleOwner);
        baseOfflineOnlineBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (36 == variableId) {
            setTertiaryItem((DialogBuilder) variable);
        } else if (17 == variableId) {
            setState((offlinebar.OfflineOnlineBarBinding) variable);
        } else if (35 == variableId) {
            setSecondaryItem((DialogBuilder) variable);
        } else if (34 == variableId) {
            setPrimaryItem((DialogBuilder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each cast index must match the slots fixed by includedLayouts and viewIdMap; 7 is the number
     * of observable local fields handled in onFieldChange.
     */
    private FragmentBaseMainBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 7
                , (ItemBinding2) bindings[5]
                , (EmptyStateBinding) bindings[2]
                , (PrimaryButtonBinding4) bindings[3]
                , (PrimaryButtonBinding3) bindings[4]
                , (AldiLoader) bindings[6]
                , (ConstraintLayout) bindings[0]
                , (InfoMessageContainer) bindings[9]
                , (View) bindings[11]
                , (AldiLoader) bindings[12]
                , (LinearLayout) bindings[8]
                , (AldiToolbar) bindings[10]
                , (ViewFlipper) bindings[1]
                , new ViewStubProxy((ViewStub) bindings[7])
                );
        // Links each included binding to this one as its container.
        setContainedBinding(this.baseOfflineOnlineBanner);
        setContainedBinding(this.footer);
        setContainedBinding(this.body);
        setContainedBinding(this.sidebar);
        // Clears the layout tags that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.flipper.setTag(null);
        // Links the stub to this binding, so a binding created when the stub inflates is attached
        // here.
        this.stubHolder.setContainingBinding(this);
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first pass.
        invalidateAll();
    }

}
