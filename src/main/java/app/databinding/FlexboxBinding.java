/*
 * Holds the views of a wrapping tag container with show-more and show-less buttons and a subtitle.
 * There are no bindable values, so the constructor only stores the four views it receives and
 * passes the binding component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

public abstract class FlexboxBinding extends ViewDataBinding {
  @NonNull
  public final FlexboxLayout tagContainer;

  @NonNull
  public final TextView showLessButton;

  @NonNull
  public final TextView showMoreButton;

  @NonNull
  public final TextView subtitleText;

  protected FlexboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout tagContainer, TextView showLessButton, TextView showMoreButton,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagContainer = tagContainer;
    this.showLessButton = showLessButton;
    this.showMoreButton = showMoreButton;
    this.subtitleText = subtitleText;
  }
}
