/*
 * Declares final references to a facet card's container and two text views, plus a bindable Facet
 * property. Subclasses assign the views once in the constructor and implement setFacet. getFacet
 * returns whatever was last stored in the field, which is null until a facet is set.
 */
package app.databinding;

import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet;

public abstract class FacetCardBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView filterRoot;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView subtitleText;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @androidx.databinding.Bindable
  protected Facet facet;

  protected FacetCardBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, androidx.appcompat.widget.AppCompatTextView filterRoot,
      androidx.appcompat.widget.AppCompatTextView subtitleText,
      androidx.constraintlayout.widget.ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterRoot = filterRoot;
    this.subtitleText = subtitleText;
    this.container = container;
  }

  @Nullable
  public Facet getFacet() {
    return facet;
  }

  public abstract void setFacet(@Nullable Facet facet);
}
