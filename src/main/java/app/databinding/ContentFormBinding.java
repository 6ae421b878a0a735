/*
 * Binds a search form. The query string sets the submit button's text and content description, and
 * fixed string resources set the search field's hint and title. setSearchQuery, invalidateAll and
 * changes reported for the included bar each set a bit in mDirtyFlags. executeBindings reads and
 * clears those bits, updates only the views whose bits are set, and then runs the child's pending
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import databinding.OfflineOnlineBarBinding;

/**
 * Binds the form layout. It has one variable, searchQuery, and one included offline/online bar whose
 * changes and lifecycle are forwarded to it.
 */
public class ContentFormBinding extends SearchFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Declares that the root, at index 0, holds one include: the offline/online bar layout, whose
    // binding goes into slot 3 of the eleven-slot array.
    sIncludes.setIncludes(0, 
            new String[] {"view_offline_online_bar"},
            new int[] {3},
            new int[] {de.lorbevik.business.android.aldi_at_ahead.R.layout.view_offline_online_bar});
    sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.submitButton, 4);
    sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.guidelineEnd, 5);
    sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.guidelineBottom, 6);
    sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.progressBar, 7);
    sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.dividerView, 8);
    sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.guideline, 9);
    sViewsWithIds.put(de.lorbevik.business.android.aldi_at_ahead.R.id.toolbar, 10);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public ContentFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ContentFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count. It allows one observed field, id 0, which onFieldChange
    // sends to the bar handler.
    super(bindingComponent, root, 1
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton) bindings[2]
        , (android.view.View) bindings[6]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (OfflineOnlineBarBinding) bindings[3]
        , (android.view.View) bindings[8]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader) bindings[9]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar) bindings[10]
        );
    this.submitButton.setTag(null);
    this.searchField.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Makes the bar a child binding, so its rebind requests go through this binding.
    setContainedBinding(this.connectionBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 means full refresh. Bit 0x2 is the query and bit 0x1 is the bar.
        mDirtyFlags = 0x4L;
    }
    connectionBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Reports pending work when only the child is dirty, even if this binding's own flags are
    // zero.
    if (connectionBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 24 is the same property id that setSearchQuery passes to notifyPropertyChanged. A value
    // that is not a String fails the cast with ClassCastException.
    if (24 == variableId) {
      setSearchQuery((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSearchQuery(@Nullable String Query) {
    this.searchQuery = Query;
    synchronized(this) {
        // The query is stored before the bit is set, so any pass that sees bit 0x2 reads the new
        // value.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    connectionBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onOfflineBarChanged((OfflineOnlineBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onOfflineBarChanged(OfflineOnlineBarBinding OfflineBar, int fieldId) {
    switch (fieldId) {
      // Only field id 0 sets bit 0x1 and returns true. Any other field id is reported as
      // unhandled.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
    java.lang.String query = searchQuery;

    // Mask 0x6 covers the query bit and the full-refresh bit. After setSearchQuery alone the flags
    // are 0x2: 0x2 & 0x6 is nonzero, so the text is updated, while 0x2 & 0x4 is zero, so the hint
    // and title are not set again.
    if ((dirtyFlags & 0x6L) != 0) {
        adapter.TextBindingAdapters.applyText(this.submitButton, query);
        // The content description is set only when the build SDK level is 4 or higher.
        if(getBuildSdkInt() >= 4) {
            this.submitButton.setContentDescription(query);
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {
        this.searchField.setHint(this.searchField.getResources().getString(2131952957));
        this.searchField.setTitle(this.searchField.getResources().getString(2131952956));
    }
    // The child's bindings run last, after this binding's own views.
    executeBindingsOn(connectionBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
