package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink;

/**
 * Two links and a description. linkTitle and linkUrl are bindable, but no setters for them are
 * declared in this class.
 */
public abstract class LinkPairBinding extends ViewDataBinding {
  @NonNull
  public final AldiLink primaryLink;

  @NonNull
  public final AldiLink secondaryLink;

  @NonNull
  public final TextView descriptionText;

  @Bindable
  protected String linkTitle;

  @Bindable
  protected String linkUrl;

  protected LinkPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AldiLink primaryLink, AldiLink secondaryLink, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryLink = primaryLink;
    this.secondaryLink = secondaryLink;
    this.descriptionText = descriptionText;
  }
}
