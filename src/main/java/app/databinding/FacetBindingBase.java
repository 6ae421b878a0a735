/*
 * Abstract binding for a facet row: a divider, two guidelines, two images, two texts, a badge and
 * the constraint root that holds them. It declares one bindable FacetItem variable. The
 * constructor forwards the root and field count to ViewDataBinding and stores the nine view
 * references, and setFacet is left to the concrete class.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import facet.FacetItem;

abstract public class FacetBindingBase extends ViewDataBinding {
    @NonNull
    public final android.view.View divider;
    /**
     * Guidelines are ConstraintLayout helpers that draw nothing. They are exposed like the other
     * views so code can read or move them.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline startGuide;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline endGuide;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageFirst;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageSecond;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textFirst;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textSecond;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView badge;
    // variables
    @Bindable
    protected FacetItem facet;

    /**
     * The concrete subclass passes its mapped views in this order: divider, guides, images, root,
     * texts, badge.
     */
    protected FacetBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View divider
        , androidx.constraintlayout.widget.Guideline startGuide
        , androidx.constraintlayout.widget.Guideline endGuide
        , androidx.appcompat.widget.AppCompatImageView imageFirst
        , androidx.appcompat.widget.AppCompatImageView imageSecond
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.appcompat.widget.AppCompatTextView textFirst
        , androidx.appcompat.widget.AppCompatTextView textSecond
        , androidx.appcompat.widget.AppCompatImageView badge
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.rootLayout = rootLayout;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.badge = badge;
    }
    /**
     * The concrete binding implements this; null is allowed by the annotation.
     */
    public abstract void setFacet(@Nullable FacetItem Facet);
}
