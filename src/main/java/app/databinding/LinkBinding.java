package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model5.StoreAddress;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink;

/**
 * Holds a container, a text view and a link view. Subclasses pass them in constructor order, and
 * each is declared non-null.
 *
 * The link row form passes a title, the link, a subtitle and an action text instead; its bound
 * value is a StoreAddress passed in directly, under the name linkViewModel, rather than a
 * dedicated view model class. Each constructor leaves the other form's views null.
 */
public abstract class LinkBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView textView;

  @NonNull
  public final AldiLink link;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView actionText;

  @Bindable
  protected StoreAddress linkViewModel;

  protected LinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView textView, AldiLink link) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.textView = textView;
    this.link = link;
    this.titleText = null;
    this.subtitleText = null;
    this.actionText = null;
  }

  protected LinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AldiLink link, AppCompatTextView subtitleText,
      AppCompatTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = null;
    this.textView = null;
    this.titleText = titleText;
    this.link = link;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }

  /**
   * Accepts null. The subclass decides what the four views show in that case.
   */
  public abstract void setLinkViewModel(@Nullable StoreAddress linkViewModel);
}
