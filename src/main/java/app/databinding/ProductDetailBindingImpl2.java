/*
 * Drives a screen of login buttons, links and a header from bindable strings, an AccountFlags view
 * model and an included offline/online bar binding. Each setter or setVariable call stores its
 * value, ORs a dedicated bit into dirtyFlags under the object lock, and requests a rebind.
 * executeBindings then takes and clears the bits and runs only the blocks whose masks match.
 * invalidateAll sets a bit that every mask contains, and the child bar is invalidated, checked and
 * rebound together with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import account.AccountFlags;
import databinding.OfflineOnlineBarBinding;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.social_login.AppleButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.social_login.FacebookButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.social_login.GoogleSignInButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils;

public class ProductDetailBindingImpl2 extends ProductDetailBinding5 {
  @Nullable
  private static final IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    // There are seventeen binding slots in total; this entry says the layout at slot 1 includes
    // view_offline_online_bar, whose binding lands in slot 12.
    includedLayouts = new IncludedLayouts(17);
    includedLayouts.setIncludes(1, new String[] {"view_offline_online_bar"}, new int[] {12}, new int[] {2131558802});
    viewIdMap = new SparseIntArray();
    // Slots 13 to 16 are filled by looking up these view ids, and slots 0 to 11 by binding tags.
    viewIdMap.put(R.id.guideline, 13);
    viewIdMap.put(R.id.topSpacer, 14);
    viewIdMap.put(R.id.bottomSpacer, 15);
    viewIdMap.put(R.id.lottieLoader, 16);
  }

  @NonNull
  private final ScrollView scrollView;

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Bit map: 0x1 bar change, 0x2 primaryText, 0x4 descriptionText, 0x8 buttonLabel, 0x10
   * footerText, 0x20 linkLabel, 0x40 titleText, 0x80 viewModel, 0x100 full invalidation. The
   * initial -1 is overwritten by invalidateAll in the constructor.
   */
  private long dirtyFlags = -1L;

  public ProductDetailBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includedLayouts, viewIdMap));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under the lock keeps any bits a setter sets during this pass
    // for the next one.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String primaryText = this.primaryText;
    String descriptionText = this.descriptionText;
    String buttonLabel = this.buttonLabel;
    String footerText = this.footerText;
    String linkLabel = this.linkLabel;
    String titleText = this.titleText;
    AccountFlags viewModel = this.viewModel;
    String closeIconAppearanceString = null;
    boolean appleLoginButtonBtnVisibilityViewOnGrouped = false;
    boolean closeIconImgViewVisibilityViewOnGrouped = false;
    boolean termsLinkBtnVisibilityViewOnGrouped = false;
    boolean primaryButtonBtnVisibilityViewOnGrouped = false;
    boolean facebookButtonBtnVisibilityViewOnGrouped = false;
    boolean googleButtonBtnVisibilityViewOnGrouped = false;
    boolean continueButtonBtnVisibilityViewOnGrouped = false;
    boolean secondaryButtonBtnVisibilityViewOnGrouped = false;
    boolean headerTextTxtViewVisibilityViewOnGrouped = false;
    boolean helpLinkBtnVisibilityViewOnGrouped = false;

    // The close icon's appearance string depends on no variable, so it is computed only on a full
    // invalidation.
    if ((dirtyFlags & 0x100L) != 0) {
      closeIconAppearanceString = ViewUtils.ButtonType.BUTTON.getValue();
    }
    // The 0x180 mask matches a new view model or a full invalidation, and with a null view model
    // all ten flags stay false. For example, setViewModel alone leaves 0x80; 0x80 & 0x180 = 0x80,
    // so visibilities are reread, while 0x80 & 0x140 = 0 skips the title.
    if ((dirtyFlags & 0x180L) != 0) {
      if (viewModel != null) {
        appleLoginButtonBtnVisibilityViewOnGrouped = viewModel.isAppleLoginButtonVisible();
        closeIconImgViewVisibilityViewOnGrouped = viewModel.isCloseIconVisible();
        termsLinkBtnVisibilityViewOnGrouped = viewModel.isTermsLinkVisible();
        primaryButtonBtnVisibilityViewOnGrouped = viewModel.isPrimaryButtonVisible();
        facebookButtonBtnVisibilityViewOnGrouped = viewModel.isFacebookButtonVisible();
        googleButtonBtnVisibilityViewOnGrouped = viewModel.isGoogleButtonVisible();
        continueButtonBtnVisibilityViewOnGrouped = viewModel.isContinueButtonVisible();
        helpLinkBtnVisibilityViewOnGrouped = viewModel.isHelpLinkVisible();
        secondaryButtonBtnVisibilityViewOnGrouped = viewModel.isSecondaryButtonVisible();
        headerTextTxtViewVisibilityViewOnGrouped = viewModel.isHeaderTextVisible();
      }
    }
    if ((dirtyFlags & 0x180L) != 0) {
      adapter.VisibilityBindingAdapters.setVisible(this.appleLoginButton, appleLoginButtonBtnVisibilityViewOnGrouped);
      adapter.VisibilityBindingAdapters.setVisible(this.closeIcon, closeIconImgViewVisibilityViewOnGrouped);
      adapter.VisibilityBindingAdapters.setVisible(this.termsLink, termsLinkBtnVisibilityViewOnGrouped);
      adapter.VisibilityBindingAdapters.setVisible(this.primaryButton, primaryButtonBtnVisibilityViewOnGrouped);
      adapter.VisibilityBindingAdapters.setVisible(this.facebookButton, facebookButtonBtnVisibilityViewOnGrouped);
      adapter.VisibilityBindingAdapters.setVisible(this.googleButton, googleButtonBtnVisibilityViewOnGrouped);
      adapter.VisibilityBindingAdapters.setVisible(this.continueButton, continueButtonBtnVisibilityViewOnGrouped);
      adapter.VisibilityBindingAdapters.setVisible(this.helpLink, helpLinkBtnVisibilityViewOnGrouped);
      adapter.VisibilityBindingAdapters.setVisible(this.secondaryButton, secondaryButtonBtnVisibilityViewOnGrouped);
      adapter.VisibilityBindingAdapters.setVisible(this.headerText, headerTextTxtViewVisibilityViewOnGrouped);
    }
    // titleText (bit 0x40) is applied to appleLoginButton; a full invalidation also matches this
    // mask.
    if ((dirtyFlags & 0x140L) != 0) {
      adapter.TextBindingAdapters.applyText(this.appleLoginButton, titleText);
    }
    if ((dirtyFlags & 0x100L) != 0) {
      // Nulls and false are passed for the other accessibility arguments; this block runs only
      // when 0x100 is set, that is after invalidateAll.
      adapter.BindingAdapters.setupAccessibility(this.closeIcon, null, closeIconAppearanceString, null, false);
    }
    if ((dirtyFlags & 0x120L) != 0) {
      adapter.TextBindingAdapters.applyText(this.termsLink, linkLabel);
    }
    // primaryText labels the e-mail sign-in (primary) button and the Facebook button, buttonLabel
    // the create-account (secondary) button and the Google button.
    if ((dirtyFlags & 0x102L) != 0) {
      // For example, setPrimaryText leaves 0x2, and 0x2 & 0x102 = 0x2, so both buttons receive the
      // new text.
      adapter.TextBindingAdapters.applyText(this.primaryButton, primaryText);
      adapter.TextBindingAdapters.applyText(this.facebookButton, primaryText);
    }
    if ((dirtyFlags & 0x108L) != 0) {
      // The 0x108 mask fires for setButtonLabel (bit 0x8) or a full invalidation.
      adapter.TextBindingAdapters.applyText(this.googleButton, buttonLabel);
      adapter.TextBindingAdapters.applyText(this.secondaryButton, buttonLabel);
    }
    // footerText labels the help link; the continue (guest) button keeps its layout text.
    if ((dirtyFlags & 0x110L) != 0) {
      // The 0x110 mask fires for setFooterText (bit 0x10) or a full invalidation.
      adapter.TextBindingAdapters.applyText(this.helpLink, footerText);
    }
    // Runs the included bar's pending bindings after this binding's own views are updated.
    executeBindingsOn(offlineOnlineBar);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // The included bar is checked too, so a caller waiting for no pending bindings also waits for
    // the bar.
    if (offlineOnlineBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, because 0x100 is contained in every mask and earlier pending bits
      // need not be kept; the child bar is invalidated as well.
      dirtyFlags = 256L;
    }
    offlineOnlineBar.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included bar uses the same lifecycle owner as this binding.
    offlineOnlineBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 holds the included bar, since the constructor declares one local field; other
    // ids report no change.
    switch (localFieldId) {
      case 0 :
      {
        return onOfflineBarChanged((OfflineOnlineBarBinding) object, fieldId);
      }
    }
    return false;
  }

  private boolean onOfflineBarChanged(OfflineOnlineBarBinding OfflineBar, int fieldId) {
    // Only field id 0 sets bit 0x1 and reports a change; any other field id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids map to setters as follows: 39 primaryText, 26 descriptionText, 47 buttonLabel, 102
    // footerText, 50 linkLabel, 11 titleText, 124 viewModel. An unknown id returns false, and a
    // value of the wrong type throws ClassCastException from the cast.
    if (39 == variableId) {
      setPrimaryText((String) variable);
    }
    else if (26 == variableId) {
      setDescriptionText((String) variable);
    }
    else if (47 == variableId) {
      setButtonLabel((String) variable);
    }
    else if (102 == variableId) {
      setFooterText((String) variable);
    }
    else if (50 == variableId) {
      setLinkLabel((String) variable);
    }
    else if (11 == variableId) {
      setTitleText((String) variable);
    }
    else if (124 == variableId) {
      setViewModel((AccountFlags) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPrimaryText(@Nullable String primaryText) {
    this.primaryText = primaryText;
    synchronized(this) {
      // Sets 0x2, which the 0x102 mask matches to update primaryButton and facebookButton.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(39);
    super.requestRebind();
  }

  @Override
  public void setDescriptionText(@Nullable String descriptionText) {
    this.descriptionText = descriptionText;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  public void setButtonLabel(@Nullable String buttonLabel) {
    this.buttonLabel = buttonLabel;
    synchronized(this) {
      // Sets 0x8, which the 0x108 mask matches for googleButton and secondaryButton.
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }

  @Override
  public void setLinkLabel(@Nullable String linkLabel) {
    this.linkLabel = linkLabel;
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }

  @Override
  public void setTitleText(@Nullable String titleText) {
    this.titleText = titleText;
    synchronized(this) {
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable AccountFlags viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Sets 0x80, which is matched only by the two 0x180 visibility blocks.
      dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(124);
    super.requestRebind();
  }

  @Override
  public void setFooterText(@Nullable String footerText) {
    this.footerText = footerText;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(102);
    super.requestRebind();
  }

  private ProductDetailBindingImpl2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the local field count for the included bar; each slot index comes from the tag
    // numbering and viewIdMap above, so every cast must match the layout's view type at that slot.
    super(bindingComponent, root, 1
        , (AppCompatImageView) bindings[13]
        , (AppleButton) bindings[7]
        , (AppCompatImageView) bindings[2]
        , (AldiLink) bindings[11]
        , (PrimaryButton) bindings[10]
        , (FacebookButton) bindings[5]
        , (GoogleSignInButton) bindings[6]
        , (OfflineOnlineBarBinding) bindings[12]
        , (View) bindings[15]
        , (AldiLoader) bindings[16]
        , (PrimaryButton) bindings[9]
        , (AldiLink) bindings[4]
        , (SecondaryButton) bindings[8]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[14]
        );
    // Clears the binding tags that mapBindings used to find each view.
    this.appleLoginButton.setTag(null);
    this.closeIcon.setTag(null);
    this.termsLink.setTag(null);
    this.primaryButton.setTag(null);
    this.facebookButton.setTag(null);
    this.googleButton.setTag(null);
    this.scrollView = (ScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[1];
    this.rootLayout.setTag(null);
    // Makes this binding the included bar's container, so the bar's rebinds are scheduled through
    // this binding.
    setContainedBinding(this.offlineOnlineBar);
    this.continueButton.setTag(null);
    this.helpLink.setTag(null);
    this.secondaryButton.setTag(null);
    this.headerText.setTag(null);
    setRootTag(root);
    // Sets the 0x100 bit, so the first executeBindings applies every block.
    invalidateAll();
  }

}
