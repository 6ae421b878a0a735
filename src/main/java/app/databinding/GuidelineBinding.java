/*
 * Declares the views of a facet row and one bindable facet variable for a concrete subclass to
 * bind. The constructor receives nine views and fills eleven fields. freeTextLayout repeats
 * centerGuideline and myListAddedText repeats textSecond, so each pair names one view. getFacet
 * returns whatever is stored in facet, and setFacet is left to the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout; FacetBinding2 binds them.
 */
public abstract class GuidelineBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View barrier;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline startGuideline;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline endGuideline;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView badge;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageFirst;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout centerGuideline;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textFirst;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textSecond;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageSecond;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout freeTextLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView myListAddedText;

    @Bindable
    protected facet.FacetItem facet;

    protected GuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.view.View barrier,
            androidx.constraintlayout.widget.Guideline startGuideline,
            androidx.constraintlayout.widget.Guideline endGuideline,
            androidx.appcompat.widget.AppCompatImageView badge,
            androidx.appcompat.widget.AppCompatImageView imageFirst,
            androidx.constraintlayout.widget.ConstraintLayout centerGuideline,
            androidx.appcompat.widget.AppCompatTextView textFirst,
            androidx.appcompat.widget.AppCompatTextView textSecond,
            androidx.appcompat.widget.AppCompatImageView imageSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.badge = badge;
        this.imageFirst = imageFirst;
        this.centerGuideline = centerGuideline;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.imageSecond = imageSecond;
        // These two assignments alias earlier views rather than taking new ones, so changes made
        // through either name reach the same widget.
        this.freeTextLayout = centerGuideline;
        this.myListAddedText = textSecond;
    }

    @Nullable
    public facet.FacetItem getFacet() {
        return facet;
    }

    public abstract void setFacet(@Nullable facet.FacetItem facet);
}
