/*
 * Holds the views of one layout built around a CrystalRangeSeekbar, with two buttons, four text
 * views, a toolbar, a divider and an included offline/online bar binding, plus two bindable
 * Strings. The constructor stores every reference after the ViewDataBinding super call. The
 * strings reach the binding through the abstract setTitleValue and setSubtitleValue, which a
 * concrete subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton;

public abstract class RangeFilterBinding extends ViewDataBinding {
  @NonNull
  public final PrimaryButton primaryButton;

  @NonNull
  public final SecondaryButton clearFilterButton;

  /**
   * textOne to textFour share AppCompatTextView, so only constructor argument position keeps them
   * apart.
   */
  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView textFour;

  /**
   * offlineOnlineBanner is the nested binding of the included offline/online bar. It is a separate
   * object from the toolbar view declared below, and changes to one do not reach the other.
   */
  @NonNull
  public final databinding.OfflineOnlineBarBinding offlineOnlineBanner;

  @NonNull
  public final CrystalRangeSeekbar rangeSeekbar;

  @NonNull
  public final AldiToolbar toolbar;

  @NonNull
  public final View divider;

  @Bindable
  protected String mTitleValue;

  @Bindable
  protected String mSubtitleValue;

  protected RangeFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PrimaryButton primaryButton, SecondaryButton clearFilterButton, AppCompatTextView textOne,
      AppCompatTextView textTwo, AppCompatTextView textThree, AppCompatTextView textFour,
      databinding.OfflineOnlineBarBinding offlineOnlineBanner, CrystalRangeSeekbar rangeSeekbar, AldiToolbar toolbar,
      View divider) {
    // Java requires the super call first; _localFieldCount tells ViewDataBinding how many
    // observable local fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.clearFilterButton = clearFilterButton;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.offlineOnlineBanner = offlineOnlineBanner;
    this.rangeSeekbar = rangeSeekbar;
    this.toolbar = toolbar;
    this.divider = divider;
  }

  public abstract void setTitleValue(@Nullable String mTitleValue);

  public abstract void setSubtitleValue(@Nullable String mSubtitleValue);
}
