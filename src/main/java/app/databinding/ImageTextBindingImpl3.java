/*
 * Binds one String variable, the label, to an image view through ImageBindingAdapters.loadImage.
 * setVariable routes variable id 16 to setLabel, which records the value, marks bit 0x1 dirty,
 * notifies listeners and asks for a rebind; invalidateAll marks bit 0x2 instead. executeBindings
 * takes and clears the flags under the lock, then calls loadImage whenever either bit is set,
 * passing the label even when it is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapter.ImageBindingAdapters;

public class ImageTextBindingImpl3 extends ImageOverlayBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    // Only slot 2 comes from this id table; slot 1 is found by its binding tag, and the count of 3
    // passed to mapBindings covers slots 0 to 2.
    viewsWithIds.put(2131362317, 2);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet;
    // Any other id returns false, telling the caller this layout has no such variable; a
    // non-String value for id 16 fails the cast with ClassCastException.
    if (16 == variableId) {
      setLabel((String) variable);
      variableSet = true;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLabel(@Nullable String Label) {
    this.mLabel = Label;
    synchronized(this) {
      // The OR keeps bits already pending, so a label set right after construction leaves 0x2 in
      // place until the next executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  public ImageTextBindingImpl3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }
  private ImageTextBindingImpl3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (android.view.View) bindings[2]
      );
    // Slot 1 was found by its binding tag, which is cleared now that the view is held in a field.
    this.image.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String label = this.mLabel;
    // Mask 0x3 covers both bits: after setLabel alone the flags are 0x1, 0x1 & 0x3 = 1, and the
    // image reloads; with no flags set the call is skipped.
    if ((dirtyFlags & 0x3L) != 0) {
      ImageBindingAdapters.loadImage(this.image, label);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
