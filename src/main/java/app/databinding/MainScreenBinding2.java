/*
 * Gives typed access to the main screen's views: the root layout, content frame, coordinator,
 * navigation bar, floating action button, loader, overlay, divider, footer and the binding of the
 * included offline/online bar. A subclass maps the inflated views and passes them to the
 * constructor, which stores each as a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import databinding.OfflineOnlineBarBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBar;

public abstract class MainScreenBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final NavigationBar navigationBar;

  /**
   * Unlike the other fields this is a nested binding, not a view; the bar's own views and bindings
   * are reached through it.
   */
  @NonNull
  public final OfflineOnlineBarBinding offlineBar;

  @NonNull
  public final View overlay;

  @NonNull
  public final AldiLoader loader;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final View footer;

  protected MainScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, View divider, FrameLayout contentFrame,
      CoordinatorLayout coordinator, NavigationBar navigationBar, OfflineOnlineBarBinding offlineBar,
      View overlay, AldiLoader loader, FloatingActionButton fab, View footer) {
    // Forwards the root and the observer slot count to ViewDataBinding before the fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.contentFrame = contentFrame;
    this.coordinator = coordinator;
    this.navigationBar = navigationBar;
    this.offlineBar = offlineBar;
    this.overlay = overlay;
    this.loader = loader;
    this.fab = fab;
    this.footer = footer;
  }
}
