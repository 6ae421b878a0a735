/*
 * Binds a form layout that has a nested offline bar binding and two string variables. setLastName
 * and setFirstName store their value, set a dirty bit and request a rebind. executeBindings later
 * pushes the last name into link and the first name into submitButton through
 * TextBindingAdapters.applyText. The offline bar is registered as a contained binding, so
 * invalidation, pending checks, the lifecycle owner and binding passes are all forwarded to it.
 * Setters, the change callback and executeBindings share dirtyFlags and touch it only under the
 * object's lock.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ConsentState  extends GreetingTimeDataMapper  {

   @Nullable
   private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
   @Nullable
   private static final android.util.SparseIntArray viewIdMap;
   static {
       // Slot 0, the root, includes one view_offline_online_bar layout, whose binding lands at
       // index 3 of the 10-slot array; views with ids fill indices 4 to 9.
       includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
       includedLayouts.setIncludes(0, 
           new String[] {"view_offline_online_bar"},
           new int[] {3},
           new int[] {de.lorbevik.business.android.aldi_at_ahead.R.layout.view_offline_online_bar});
       viewIdMap = new android.util.SparseIntArray();
       viewIdMap.put(de.lorbevik.business.android.aldi_at_ahead.R.id.toolbar, 4);
       viewIdMap.put(de.lorbevik.business.android.aldi_at_ahead.R.id.error_message_view, 5);
       viewIdMap.put(de.lorbevik.business.android.aldi_at_ahead.R.id.loader, 6);
       viewIdMap.put(de.lorbevik.business.android.aldi_at_ahead.R.id.content_frame, 7);
       viewIdMap.put(de.lorbevik.business.android.aldi_at_ahead.R.id.input, 8);
       viewIdMap.put(de.lorbevik.business.android.aldi_at_ahead.R.id.error_message, 9);
   }
   // dirty bits: 0x1 offline bar, 0x2 last name, 0x4 first name, 0x8 invalidate all
   private long dirtyFlags = -1;
   public ConsentState(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
   }
   private ConsentState(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 1
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout) bindings[5]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink) bindings[1]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.ErrorMessageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar) bindings[4]
            , (app.databinding.ItemBinding2) bindings[3]
            , (android.view.View) bindings[8]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader) bindings[9]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout) bindings[6]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton) bindings[2]
            );
        this.link.setTag(null);
        this.rootLayout.setTag(null);
        // Registers offlineBar as a child, so its pending work runs through executeBindingsOn at
        // the end of each pass.
        setContainedBinding(this.offlineBar);
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks in executeBindings, so the next pass reapplies both names.
                dirtyFlags = 0x8L;
        }
        // The nested binding keeps its own dirty state and must be invalidated separately.
        offlineBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the offline bar has unflushed changes.
        if (offlineBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Example: id 45 with a String goes to setLastName and returns true; an id such as 7
        // changes nothing and returns false. A non-String value for 45 or 20 throws
        // ClassCastException at the cast.
        if (45 == variableId) {
            setLastName((java.lang.String) variable);
        }
        else if (20 == variableId) {
            setFirstName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLastName(@Nullable java.lang.String LastName) {
        this.mLastName = LastName;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Listeners hear of property 45 at once, but the view only changes when executeBindings
        // runs.
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setFirstName(@Nullable java.lang.String FirstName) {
        this.mFirstName = FirstName;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included offline bar observes the same lifecycle as this binding.
        offlineBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the single observed slot reserved by the count of 1 passed to super,
        // and it carries the offline bar.
        switch (localFieldId) {
        case 0 :
            return onFormStateChanged((app.databinding.ItemBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onFormStateChanged(app.databinding.ItemBinding2 OfflineBar, int fieldId) {
        switch (fieldId) {
            // Field 0 of the offline bar sets bit 0x1, making hasPendingBindings true; neither
            // mask in executeBindings tests 0x1, so the pass it causes only reruns the nested
            // binding.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear together: a setter running after this point sets its bit in the field
        // again and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String lastName = mLastName;
        java.lang.String firstName = mFirstName;

        // 0xa is 0x2 (last name set) or 0x8 (invalidate all). Example: after setLastName alone the
        // flags are 0x2; 0x2 & 0xa is nonzero and 0x2 & 0xc is zero, so only link is rewritten.
        if ((dirtyFlags & 0xaL) != 0) {
            adapter.TextBindingAdapters.applyText(this.link, lastName);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            adapter.TextBindingAdapters.applyText(this.submitButton, firstName);
        }
        // The offline bar's own pass runs after this binding's views are updated.
        executeBindingsOn(offlineBar);
    }
}
