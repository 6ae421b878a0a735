/*
 * Concrete binding that drives the strength-input views from two values. setErrorText sets dirty
 * bit 0, setValid sets bit 1 and invalidateAll sets bit 2. executeBindings tests masks over these
 * bits. The valid flag, or a full rebind, picks the hint and title strings and toggles which of
 * the link, counter and strength finder are visible. The error text, or a full rebind, is applied
 * to the link.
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

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.strengthfinderview.StrengthFinder;

public class StrengthInputBindingImpl extends StrengthInputBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * This is null because all five views are reached through binding tags in slots 0 to 4, and none
   * by id.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout rootLayout;

  public StrengthInputBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private StrengthInputBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (AldiLink) bindings[3],
        (EditTextLayout) bindings[2],
        (AppCompatTextView) bindings[1],
        (StrengthFinder) bindings[4]
    );
    // Each tag is cleared once its view is cast, and setRootTag then attaches this binding to the
    // root.
    this.link.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.inputLayout.setTag(null);
    this.counterText.setTag(null);
    this.strengthFinder.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 2 alone passes both the 0x6 and the 0x5 masks, so a full rebind refreshes every view.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids 44 and 103 are the BR ids the two setters notify. The boolean cast unboxes, so the value
    // for 103 must be a non-null Boolean.
    if (44 == variableId) {
      setErrorText((java.lang.String) variable);
    } else if (103 == variableId) {
      setValid((boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setErrorText(@Nullable java.lang.String ErrorText) {
    this.errorText = ErrorText;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  public void setValid(boolean Valid) {
    this.valid = Valid;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(103);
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
      // Flags are taken and zeroed under the lock, so a setter that runs during the pass sets its
      // bit again and causes another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String strengthInputErrorText = errorText;
    boolean strengthInputValid = valid;
    java.lang.String inputLayoutHint = null;
    boolean strengthInputValidFalse = false;
    java.lang.String inputLayoutTitle = null;

    // Mask 0x6 is the valid bit plus the full-rebind bit. setValid alone gives 0x2 & 0x6 = 2, so
    // the strings and visibilities are recomputed. setErrorText alone gives 0x1 & 0x6 = 0, so they
    // are skipped.
    if ((dirtyFlags & 0x6L) != 0) {

      if ((dirtyFlags & 0x6L) != 0) {
        if (strengthInputValid) {
          dirtyFlags |= 0x50L;
        } else {
          dirtyFlags |= 0x28L;
        }
      }

      // valid (the fragment passes its social flag) selects the social password step's hint and
      // title (password_social_hint, password_social_title) or the registration's (password_hint,
      // password_title).
      inputLayoutHint = this.inputLayout.getResources()
          .getString(strengthInputValid ? 2131952839 : 2131952682);
      // The finder is shown exactly when the link and counter are hidden: valid true shows the
      // link and counter, and false shows only the finder.
      strengthInputValidFalse = !strengthInputValid;
      inputLayoutTitle = this.inputLayout.getResources()
          .getString(strengthInputValid ? 2131952838 : 2131952681);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      adapter.VisibilityBindingAdapters.setVisible(this.link, strengthInputValid);
      this.inputLayout.setHint(inputLayoutHint);
      this.inputLayout.setTitle(inputLayoutTitle);
      adapter.VisibilityBindingAdapters.setVisible(this.counterText, strengthInputValid);
      adapter.VisibilityBindingAdapters.setVisible(this.strengthFinder, strengthInputValidFalse);
    }
    // Mask 0x5 is the error-text bit plus full rebind, so the link text updates on setErrorText or
    // invalidateAll but not on setValid alone.
    if ((dirtyFlags & 0x5L) != 0) {

      adapter.TextBindingAdapters.applyText(this.link, strengthInputErrorText);
    }
  }
  // bit 0: errorText, bit 1: valid, bit 2: full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;
}
