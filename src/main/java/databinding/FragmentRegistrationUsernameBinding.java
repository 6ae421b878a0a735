/*
 * Binds the registration username step: six included checkbox layouts, three text views and a
 * username EditTextLayout, driven by one RegistrationUserNameViewModel. setViewModel stores the
 * model, sets bit 0x40 and requests a rebind. executeBindings then reads seven values from the
 * model, maps each to View.VISIBLE or View.GONE, applies them to the checkbox roots and the
 * username layout, and finally runs each checkbox's own pass. The six checkbox bindings are
 * contained children, so invalidation, pending checks and the lifecycle owner reach all of them,
 * and their changes set bits 0x1 to 0x20 under the shared lock.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentRegistrationUsernameBinding  extends RegistrationUsernameBinding  {

   @Nullable
   private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
   @Nullable
   private static final android.util.SparseIntArray viewIdMap;
   static {
       // Slot 1, the rootLayout, includes six view_label_checkbox layouts whose bindings land at
       // indices 3 to 8 of the 12-slot array; the layout is the same each time, so the checkboxes
       // differ only by slot.
       includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
       includedLayouts.setIncludes(1, 
           new String[] {"view_label_checkbox", "view_label_checkbox", "view_label_checkbox", "view_label_checkbox", "view_label_checkbox", "view_label_checkbox"},
           new int[] {3, 4, 5, 6, 7, 8},
           new int[] {de.lorbevik.business.android.aldi_at_ahead.R.layout.view_label_checkbox,
                    de.lorbevik.business.android.aldi_at_ahead.R.layout.view_label_checkbox,
                    de.lorbevik.business.android.aldi_at_ahead.R.layout.view_label_checkbox,
                    de.lorbevik.business.android.aldi_at_ahead.R.layout.view_label_checkbox,
                    de.lorbevik.business.android.aldi_at_ahead.R.layout.view_label_checkbox,
                    de.lorbevik.business.android.aldi_at_ahead.R.layout.view_label_checkbox});
       viewIdMap = new android.util.SparseIntArray();
       // Views with ids fill slots 9 to 11; slots 0 to 2 are the scroll view, the root layout and
       // the username layout, which have no entry here.
       viewIdMap.put(de.lorbevik.business.android.aldi_at_ahead.R.id.full_name_label, 9);
       viewIdMap.put(de.lorbevik.business.android.aldi_at_ahead.R.id.username, 10);
       viewIdMap.put(de.lorbevik.business.android.aldi_at_ahead.R.id.email_label, 11);
   }
   /**
    * Kept in this class because the superclass constructor receives neither this layout nor the
    * scroll view.
    */
   @NonNull
   private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ScrollView scrollView;

    // bits 0x1..0x20: included checkboxes, 0x40: view model, 0x80: invalidate all
    private long dirtyFlags = 0xffffffffffffffffL;
   public FragmentRegistrationUsernameBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
   }
   private FragmentRegistrationUsernameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 6 reserves observed slots 0 to 5, which onFieldChange routes to the six checkbox
      // callbacks. Arguments follow the superclass parameter order, not slot order: slot 5 comes
      // first, slot 3 seventh.
      super(bindingComponent, root, 6
            , (app.databinding.CheckboxBinding2) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (app.databinding.CheckboxBinding2) bindings[8]
            , (app.databinding.CheckboxBinding2) bindings[6]
            , (app.databinding.CheckboxBinding2) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (app.databinding.CheckboxBinding2) bindings[3]
            , (app.databinding.CheckboxBinding2) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout) bindings[2]
            );
        // Each checkbox is registered as a child so its pending work runs through
        // executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.accountOptionCheckbox);
        setContainedBinding(this.newsletterCheckbox);
        setContainedBinding(this.optInCheckbox);
        setContainedBinding(this.registrationTermsCheckbox);
        setContainedBinding(this.ratingCheckbox);
        setContainedBinding(this.registrationCheckbox);
        // Assigned only after super returns, since these two fields belong to this class.
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.usernameLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass before any view model arrives; with a null model every target
        // view becomes GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of the 0xc0 mask guarding all visibility work, so a full
                // invalidation recomputes every visibility even without a new model.
                dirtyFlags = 0x80L;
        }
        // Children keep separate dirty state; without these calls a full invalidation would leave
        // the checkbox contents stale.
        accountOptionCheckbox.invalidateAll();
        newsletterCheckbox.invalidateAll();
        optInCheckbox.invalidateAll();
        registrationTermsCheckbox.invalidateAll();
        ratingCheckbox.invalidateAll();
        registrationCheckbox.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Each child is checked until one has pending work; the order does not change the result.
        if (accountOptionCheckbox.hasPendingBindings()) {
            return true;
        }
        if (newsletterCheckbox.hasPendingBindings()) {
            return true;
        }
        if (optInCheckbox.hasPendingBindings()) {
            return true;
        }
        if (registrationTermsCheckbox.hasPendingBindings()) {
            return true;
        }
        if (ratingCheckbox.hasPendingBindings()) {
            return true;
        }
        if (registrationCheckbox.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 124 is the only accepted variable. A value of another type throws ClassCastException
        // at the cast; null is accepted and clears the model.
        if (124 == variableId) {
            setViewModel((app.basket.RegistrationUserNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.basket.RegistrationUserNameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 alone reruns the whole visibility block, since every computed value there comes
            // from the model.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Every checkbox gets the same owner as this binding.
        accountOptionCheckbox.setLifecycleOwner(lifecycleOwner);
        newsletterCheckbox.setLifecycleOwner(lifecycleOwner);
        optInCheckbox.setLifecycleOwner(lifecycleOwner);
        registrationTermsCheckbox.setLifecycleOwner(lifecycleOwner);
        ratingCheckbox.setLifecycleOwner(lifecycleOwner);
        registrationCheckbox.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 5 each go to one callback; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onFirstCheckboxChanged((app.databinding.CheckboxBinding2) object, fieldId);
            case 1 :
                return onSecondCheckboxChanged((app.databinding.CheckboxBinding2) object, fieldId);
            case 2 :
                return onThirdCheckboxChanged((app.databinding.CheckboxBinding2) object, fieldId);
            case 3 :
                return onFourthCheckboxChanged((app.databinding.CheckboxBinding2) object, fieldId);
            case 4 :
                return onFifthCheckboxChanged((app.databinding.CheckboxBinding2) object, fieldId);
            case 5 :
                return onSixthCheckboxChanged((app.databinding.CheckboxBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onFirstCheckboxChanged(app.databinding.CheckboxBinding2 CheckBoxRegistrationCheckbox, int fieldId) {
        switch (fieldId) {
            // Sets bit 0x1. Bits 0x1 to 0x20 lie outside the 0xc0 mask, so they keep
            // hasPendingBindings true until the next pass, which reruns the child bindings but
            // leaves every visibility as it was.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSecondCheckboxChanged(app.databinding.CheckboxBinding2 CheckBoxRegistrationCheckbox, int fieldId) {
        switch (fieldId) {
            // Same pattern for local field 1, with bit 0x2.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onThirdCheckboxChanged(app.databinding.CheckboxBinding2 CheckBoxRegistrationCheckbox, int fieldId) {
        switch (fieldId) {
            // Local field 2 maps to bit 0x4.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFourthCheckboxChanged(app.databinding.CheckboxBinding2 CheckBoxRegistrationCheckbox, int fieldId) {
        switch (fieldId) {
            // Local field 3 maps to bit 0x8.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFifthCheckboxChanged(app.databinding.CheckboxBinding2 CheckBoxRegistrationCheckbox, int fieldId) {
        switch (fieldId) {
            // Local field 4 maps to bit 0x10.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSixthCheckboxChanged(app.databinding.CheckboxBinding2 CheckBoxRegistrationCheckbox, int fieldId) {
        switch (fieldId) {
            // Local field 5 maps to bit 0x20, the highest child bit, just below the view model bit
            // 0x40.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear together; a setViewModel call after this point sets 0x40 in the field
        // again and schedules a further pass rather than being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local so every value below comes from the same model even if
        // setViewModel runs meanwhile.
        app.basket.RegistrationUserNameViewModel viewModel = mViewModel;
        // These defaults apply when the model is null: false booleans and null components, all of
        // which resolve to View.GONE.
        boolean viewModelNewsletterOptInEnabled = false;
        boolean viewModelIsNewsletterOptInVisible = false;
        int viewModelNewsletterOptInEnabledViewVISIBLEViewGONE = 0;
        int viewModelIsNewsletterOptInVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelIsAccountOptionEnabled = false;
        app.remote.config.ScreenComponent viewModelRegistrationTermsOrEmpty = null;
        int viewModelIsAccountOptionEnabledViewVISIBLEViewGONE = 0;
        app.remote.config.ScreenComponent viewModelRatingComponentOrEmpty = null;
        int registrationTermsCheckboxRootViewDERIVEDREGISTRATIONTERMSORINVISIBLEViewGONERegistrationTermsCheckboxRootViewVISIBLEViewGONE = 0;
        int ratingCheckboxRootViewDERIVEDRATINGCOMPONENTORINVISIBLEViewGONERatingCheckboxRootViewVISIBLEViewGONE = 0;
        boolean viewModelIsRegistrationEnabled = false;
        int viewModelIsRegistrationEnabledViewVISIBLEViewGONE = 0;
        boolean viewModelGetSubmitted = false;
        int viewModelGetSubmittedViewVISIBILITYVISIBLEViewGONE = 0;
        boolean derivedRegistrationTermsOrInvisibleIsDisplay = false;
        boolean derivedRatingComponentOrInvisibleIsDisplay = false;

        // Runs only when the model changed (0x40) or everything was invalidated (0x80); a pass
        // caused only by a checkbox (bits 0x1 to 0x20) skips to the child passes.
        if ((dirtyFlags & 0xc0L) != 0) {

            if (viewModel != null) {
                // read viewModel.isNewsletterOptInEnabled
                viewModelNewsletterOptInEnabled = viewModel.isNewsletterOptInEnabled();
                // read viewModel.isNewsletterOptInVisible
                viewModelIsNewsletterOptInVisible = viewModel.isNewsletterOptInVisible();
                // read viewModel.isAccountOptionEnabled
                viewModelIsAccountOptionEnabled = viewModel.isAccountOptionEnabled();
                // read viewModel.registrationTermsOrEmpty
                viewModelRegistrationTermsOrEmpty = viewModel.getRegistrationTermsOrEmpty();
                // read viewModel.ratingComponentOrEmpty
                viewModelRatingComponentOrEmpty = viewModel.getRatingComponentOrEmpty();
                // read viewModel.isRegistrationEnabled
                viewModelIsRegistrationEnabled = viewModel.isRegistrationEnabled();
                // read viewModel.submitted
                viewModelGetSubmitted = viewModel.getSubmitted();
            }
            // Records which branch each value takes by setting bits from 0x100 up to 0x200000 in
            // the local copy only; the field was already cleared, so these bits never reach
            // hasPendingBindings. Example: isNewsletterOptInEnabled true adds 0x200000, false adds
            // 0x100000.
            if((dirtyFlags & 0xc0L) != 0) {
                if(viewModelNewsletterOptInEnabled) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0xc0L) != 0) {
                if(viewModelIsNewsletterOptInVisible) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0xc0L) != 0) {
                if(viewModelIsAccountOptionEnabled) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xc0L) != 0) {
                if(viewModelIsRegistrationEnabled) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0xc0L) != 0) {
                if(viewModelGetSubmitted) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read viewModel.isNewsletterOptInEnabled ? View.VISIBLE : View.GONE
                viewModelNewsletterOptInEnabledViewVISIBLEViewGONE = ((viewModelNewsletterOptInEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.isNewsletterOptInVisible ? View.VISIBLE : View.GONE
                viewModelIsNewsletterOptInVisibleViewVISIBLEViewGONE = ((viewModelIsNewsletterOptInVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.isAccountOptionEnabled ? View.VISIBLE : View.GONE
                viewModelIsAccountOptionEnabledViewVISIBLEViewGONE = ((viewModelIsAccountOptionEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // getRegistrationTermsOrEmpty may return null; the check leaves the derived flag
                // false, which hides the terms checkbox. Example: a component whose isDisplay is
                // true gives View.VISIBLE, a null or non-displayed one gives View.GONE.
                if(viewModelRegistrationTermsOrEmpty != null) {
                    // read viewModel.registrationTermsOrEmpty.isDisplay
                    derivedRegistrationTermsOrInvisibleIsDisplay = viewModelRegistrationTermsOrEmpty.isDisplay();
                }
                if((dirtyFlags & 0xc0L) != 0) {
                    if(derivedRegistrationTermsOrInvisibleIsDisplay) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // Same handling for the rating component: no component, or one not displayed,
                // hides the rating checkbox.
                if(viewModelRatingComponentOrEmpty != null) {
                    // read viewModel.ratingComponentOrEmpty.isDisplay
                    derivedRatingComponentOrInvisibleIsDisplay = viewModelRatingComponentOrEmpty.isDisplay();
                }
                if((dirtyFlags & 0xc0L) != 0) {
                    if(derivedRatingComponentOrInvisibleIsDisplay) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // read viewModel.registrationTermsOrEmpty.isDisplay ? View.VISIBLE : View.GONE
                registrationTermsCheckboxRootViewDERIVEDREGISTRATIONTERMSORINVISIBLEViewGONERegistrationTermsCheckboxRootViewVISIBLEViewGONE = ((derivedRegistrationTermsOrInvisibleIsDisplay) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.isRegistrationEnabled ? View.VISIBLE : View.GONE
                viewModelIsRegistrationEnabledViewVISIBLEViewGONE = ((viewModelIsRegistrationEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.getSubmitted()  ?  View.VISIBLE : View.GONE
                viewModelGetSubmittedViewVISIBILITYVISIBLEViewGONE = ((viewModelGetSubmitted) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read viewModel.ratingComponentOrEmpty.isDisplay ? View.VISIBLE : View.GONE
                ratingCheckboxRootViewDERIVEDRATINGCOMPONENTORINVISIBLEViewGONERatingCheckboxRootViewVISIBLEViewGONE = ((derivedRatingComponentOrInvisibleIsDisplay) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The same mask as above ensures every value is freshly computed before it is written;
        // otherwise the views keep their earlier visibility.
        if ((dirtyFlags & 0xc0L) != 0) {

            // Newsletter opt-in enabled drives optInCheckbox, opt-in visible drives
            // newsletterCheckbox, the account option drives accountOptionCheckbox, registration
            // enabled drives registrationCheckbox, and the two components drive the terms and
            // rating checkboxes.
            this.optInCheckbox.getRoot().setVisibility(viewModelNewsletterOptInEnabledViewVISIBLEViewGONE);
            this.registrationCheckbox.getRoot().setVisibility(viewModelIsRegistrationEnabledViewVISIBLEViewGONE);
            this.registrationTermsCheckbox.getRoot().setVisibility(registrationTermsCheckboxRootViewDERIVEDREGISTRATIONTERMSORINVISIBLEViewGONERegistrationTermsCheckboxRootViewVISIBLEViewGONE);
            this.newsletterCheckbox.getRoot().setVisibility(viewModelIsNewsletterOptInVisibleViewVISIBLEViewGONE);
            this.accountOptionCheckbox.getRoot().setVisibility(viewModelIsAccountOptionEnabledViewVISIBLEViewGONE);
            this.ratingCheckbox.getRoot().setVisibility(ratingCheckboxRootViewDERIVEDRATINGCOMPONENTORINVISIBLEViewGONERatingCheckboxRootViewVISIBLEViewGONE);
            // The username layout follows the submitted flag: VISIBLE when getSubmitted returns
            // true, GONE otherwise, including for a null model.
            this.usernameLayout.setVisibility(viewModelGetSubmittedViewVISIBILITYVISIBLEViewGONE);
        }
        // Child passes run on every call, after this layout's visibilities are set, so a checkbox
        // change flagged by bits 0x1 to 0x20 is applied here.
        executeBindingsOn(accountOptionCheckbox);
        executeBindingsOn(newsletterCheckbox);
        executeBindingsOn(optInCheckbox);
        executeBindingsOn(registrationTermsCheckbox);
        executeBindingsOn(ratingCheckbox);
        executeBindingsOn(registrationCheckbox);
    }
}
