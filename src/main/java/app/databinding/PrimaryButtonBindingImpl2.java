/*
 * Concrete binding that finds the primary-button views in the inflated tree and formats the label
 * into the title through a string resource. The label comes in through setLabel or setVariable.
 * The setter marks its dirty bit and requests a rebind. executeBindings reads and clears the flags
 * under the object lock before it touches any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;

/**
 * Binds label into the title text and applies the accessibility adapter to the container on a full rebind.
 * Dirty bits: 0 label, 1 full rebind.
 */
public class PrimaryButtonBindingImpl2 extends PrimaryButtonBinding5 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots 3 and 4 are found by id. Slots 0 to 2 (root, container and title) come from binding
   * tags, which the constructor clears.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.lower_title_text, 3);
    sViewsWithIds.put(R.id.subtitle_text, 4);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  public PrimaryButtonBindingImpl2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private PrimaryButtonBindingImpl2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (PrimaryButton) bindings[3],
        (AppCompatTextView) bindings[2],
        (AppCompatTextView) bindings[4],
        (ConstraintLayout) bindings[1]
    );
    this.titleText.setTag(null);
    this.container.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 117 is the label's BR id, the same id setLabel notifies. Any other id returns false, so
    // the caller knows this binding has no such variable.
    if (117 == variableId) {
      setLabel((java.lang.String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLabel(@Nullable java.lang.String Label) {
    // The field is written before the bit is set, so the pass that requestRebind schedules reads
    // the new label.
    this.label = Label;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of the label property are notified by id before the rebind is scheduled.
    notifyPropertyChanged(117);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String label = this.label;
    java.lang.String titleTextString = null;

    // Mask 0x3 covers the label bit and the full-rebind bit, so the title is reformatted on
    // either. For example, setLabel gives flags 0x1, 0x1 & 0x3 = 1, and the text is set.
    if ((dirtyFlags & 0x3L) != 0) {

      titleTextString = this.titleText.getResources()
          .getString(2131951855, label);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.titleText,
          titleTextString);
    }
    // The container's accessibility setup depends on no variable, so it runs only when
    // invalidateAll has set bit 1.
    if ((dirtyFlags & 0x2L) != 0) {

      adapter.BindingAdapters.setupAccessibility(this.container, true, null, null, false);
    }
  }
  // bit 0: label, bit 1: full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;
}
