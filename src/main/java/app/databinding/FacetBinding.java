/*
 * Holds the three views of a facet row (name text, icon and container) and a bindable FacetOption.
 * Setting the option is left to a subclass through setFacet, which decides how the option reaches
 * the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetOption;

public abstract class FacetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ConstraintLayout container;

  @Bindable
  protected FacetOption facet;

  /**
   * Stores the given views without checks, so a caller must pass the matching views from the
   * inflated layout.
   */
  protected FacetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView nameText, AppCompatImageView iconView, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.iconView = iconView;
    this.container = container;
  }

  public abstract void setFacet(@Nullable FacetOption facet);
}
