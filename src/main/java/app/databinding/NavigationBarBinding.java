/*
 * Exposes the navigation bar's five tab views and their container as public final fields. A
 * subclass sets them once through the constructor and also supplies the local field count. No
 * binding logic lives here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBarTab;

public abstract class NavigationBarBinding extends ViewDataBinding {
  @NonNull
  public final NavigationBarTab firstTab;

  @NonNull
  public final NavigationBarTab secondTab;

  @NonNull
  public final NavigationBarTab thirdTab;

  @NonNull
  public final ConstraintLayout tabContainer;

  @NonNull
  public final NavigationBarTab fourthTab;

  @NonNull
  public final NavigationBarTab fifthTab;

  /**
   * The container comes between thirdTab and fourthTab in this parameter list. Arguments are
   * positional, so callers must follow this order rather than the tab numbering.
   */
  protected NavigationBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavigationBarTab firstTab, NavigationBarTab secondTab, NavigationBarTab thirdTab,
      ConstraintLayout tabContainer, NavigationBarTab fourthTab, NavigationBarTab fifthTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.thirdTab = thirdTab;
    this.tabContainer = tabContainer;
    this.fourthTab = fourthTab;
    this.fifthTab = fifthTab;
  }
}
