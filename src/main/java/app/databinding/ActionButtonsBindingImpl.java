/*
 * Concrete binding that copies a ButtonViewState into the action-button views. It sets texts and
 * content descriptions for the title, subtitle, continue, back and link views, and the visibility
 * of the secondary button. setViewModel stores the state, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings runs its work when either bit is set
 * and reads every value fresh from the state. The state object is not registered for observation,
 * so a change inside it reaches the views only after setViewModel or invalidateAll is called
 * again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import viewstate.ButtonViewState;

public class ActionButtonsBindingImpl extends ActionButtonsBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  // view ids of the layout mapped to their binding index
  static {
    viewIdMap.put(2131361932, 7);
    viewIdMap.put(2131361935, 8);
    viewIdMap.put(2131363288, 9);
    viewIdMap.put(2131362031, 10);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout3;

  public ActionButtonsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
  }
  /**
   * Slots 1 to 6 are found by layout tag: title, subtitle, continue, back, secondary and link.
   * Slots 7 to 10 come from viewIdMap (icon, scroll view, inner layout, divider), and slot 0 is
   * the outer root.
   */
  private ActionButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton) bindings[3]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (android.widget.ScrollView) bindings[8]
        , (android.view.View) bindings[10]
        , (de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        );
    // Only the tag-located views have their tags cleared; the id-located ones keep theirs.
    this.backButton.setTag(null);
    this.continueButton.setTag(null);
    this.linkView.setTag(null);
    this.secondaryButton.setTag(null);
    this.subtitleText.setTag(null);
    this.titleText.setTag(null);
    // This outer root is slot 0, distinct from the inherited rootLayout field, which holds slot 9.
    this.rootLayout3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout3.setTag(null);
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 124 is accepted, and its value is cast to ButtonViewState, so a value of
    // another type throws ClassCastException. Every other id returns false.
    if (124 == variableId) {
      setViewModel((ButtonViewState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable ButtonViewState ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 marks the view state as changed. notifyPropertyChanged then uses the same id 124
      // that setVariable accepts.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(124);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelIsVisibleViewVISIBLEViewGONE = 0;
    java.lang.String viewModelSubtitle = null;
    java.lang.String viewModelLinkButtonBlucbi = null;
    java.lang.String viewModelButtonBlucbi = null;
    java.lang.String viewModelTitle = null;
    boolean viewModelIsVisible = false;
    ButtonViewState viewModel = this.viewModel;
    java.lang.String viewModelBackButtonText = null;

    // Mask 0x3 matches after either setViewModel or invalidateAll, so both paths rebind every view
    // below.
    if ((dirtyFlags & 0x3L) != 0) {



      // With a null state the locals keep their defaults: null strings and isVisible false.
      if (viewModel != null) {
        // read viewModel.isVisible
        viewModelIsVisible = viewModel.isVisible();
        // read viewModel.subtitle
        viewModelSubtitle = viewModel.getSubtitle();
        // read viewModel.backButtonText
        viewModelBackButtonText = viewModel.getBackButtonText();
        // read viewModel.buttonText
        viewModelButtonBlucbi = viewModel.getButtonText();
        // read viewModel.linkButtonText
        viewModelLinkButtonBlucbi = viewModel.getLinkButtonText();
        // read viewModel.title
        viewModelTitle = viewModel.getTitle();
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(viewModelIsVisible) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }


        // read viewModel.isVisible ? View.VISIBLE : View.GONE
        viewModelIsVisibleViewVISIBLEViewGONE = ((viewModelIsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Example: a state with isVisible false and title "Pay" sets the title's text and content
    // description to "Pay". It also gives secondaryButton GONE, so the button takes no layout
    // space.
    if ((dirtyFlags & 0x3L) != 0) {

      // Content descriptions mirror the displayed strings and are applied only when getBuildSdkInt
      // reports at least 4.
      if (getBuildSdkInt() >= 4) {
        this.backButton.setContentDescription(viewModelBackButtonText);
        this.continueButton.setContentDescription(viewModelButtonBlucbi);
        this.linkView.setContentDescription(viewModelLinkButtonBlucbi);
        this.subtitleText.setContentDescription(viewModelSubtitle);
        this.titleText.setContentDescription(viewModelTitle);
      }
      // The back and continue buttons take their text through TextBindingAdapters.applyText. The
      // link, subtitle and title go through the library's TextViewBindingAdapter.setText.
      adapter.TextBindingAdapters.applyText(this.backButton, viewModelBackButtonText);
      adapter.TextBindingAdapters.applyText(this.continueButton, viewModelButtonBlucbi);
      TextViewBindingAdapter.setText(this.linkView, viewModelLinkButtonBlucbi);
      this.secondaryButton.setVisibility(viewModelIsVisibleViewVISIBLEViewGONE);
      TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitle);
      TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
