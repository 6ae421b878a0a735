/*
 * Abstract binding that keeps typed references to the six views of a link row: a root constraint
 * layout, two guidelines, a title and a subtitle text view, and an AldiLink. It declares no
 * bindable variables, so a subclass only has to resolve these views and pass them in.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink;

public abstract class AldiLinkBinding3 extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AldiLink link;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final TextView subtitleText;

  protected AldiLinkBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, Guideline startGuide, TextView titleText, AldiLink link,
      Guideline endGuide, TextView subtitleText) {
    // The base ViewDataBinding must be initialised before the views are stored, and the local
    // field count it receives sets how many observable fields a subclass can watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.startGuide = startGuide;
    this.titleText = titleText;
    this.link = link;
    this.endGuide = endGuide;
    this.subtitleText = subtitleText;
  }
}
