/*
 * Abstract binding that holds an icon image view, a message text view and two guidelines around
 * them, with no bindable variables. The constructor initialises the base binding first and then
 * stores the four views that a concrete subclass reads from its mapped bindings array.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidedImageBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final TextView messageText;

  protected GuidedImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, Guideline startGuide, Guideline endGuide, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.startGuide = startGuide;
    this.endGuide = endGuide;
    this.messageText = messageText;
  }
}
