/*
 * Declares the view handles and query fields for a search screen with a toolbar, title, search
 * field, submit button, loader, a connection bar binding and two guidelines. A subclass maps the
 * views and passes them to the constructor, which stores each one unchanged, and implements
 * setSearchQuery. mQuery and searchQuery are distinct fields, and only searchQuery has a setter
 * declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;

public abstract class SearchFragmentBinding extends ViewDataBinding {
    /**
     * Observable like searchQuery below, but this class declares no setter for it, so any value
     * must be written by a subclass.
     */
    @Bindable
    protected String mQuery;

  @NonNull
  public final PrimaryButton submitButton;

  @NonNull
  public final View offlineOnlineBar;

  @NonNull
  public final EditTextLayout searchField;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView titleText;

  /**
   * Included layout; holding its binding gives access to that layout's own views and variables.
   */
  @NonNull
  public final databinding.OfflineOnlineBarBinding connectionBar;

  @NonNull
  public final View divider;

  @NonNull
  public final AldiLoader loader;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final AldiToolbar toolbar;

  @Bindable
  protected String searchQuery;

  protected SearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PrimaryButton submitButton, View offlineOnlineBar, EditTextLayout searchField, Guideline topGuideline,
      TextView titleText, databinding.OfflineOnlineBarBinding connectionBar, View divider, AldiLoader loader,
      Guideline bottomGuideline, AldiToolbar toolbar) {
    // Views are stored exactly as passed. topGuideline/bottomGuideline and offlineOnlineBar/divider share a
    // type, so swapping them compiles but assigns the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.offlineOnlineBar = offlineOnlineBar;
    this.searchField = searchField;
    this.topGuideline = topGuideline;
    this.titleText = titleText;
    this.connectionBar = connectionBar;
    this.divider = divider;
    this.loader = loader;
    this.bottomGuideline = bottomGuideline;
    this.toolbar = toolbar;
  }

  /**
   * Abstract: the subclass stores the query and decides when the views are rebound; null is
   * allowed.
   */
  public abstract void setSearchQuery(@Nullable String searchQuery);
}
