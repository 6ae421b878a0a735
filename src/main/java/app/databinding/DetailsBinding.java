/*
 * Abstract binding for a details layout. It keeps twelve view references, eleven AppCompat text
 * views and one LinearLayout, and declares eleven bindable variables, six String and five Boolean.
 * The constructor passes the root and observed-field count to ViewDataBinding before storing the
 * views. A concrete subclass supplies the eleven abstract setters and decides how each value
 * reaches the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

abstract public class DetailsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView priceView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView oldPriceView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView ratingView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView reviewView;
    @NonNull
    public final android.widget.LinearLayout detailsLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView unitView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView countView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView noteView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView stockView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView linkView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView footerView;
    // variables
    @Bindable
    protected String priceText;
    /**
     * The flag variables are boxed Booleans, so null is a possible value besides true and false.
     * Code reading them has to handle that third state.
     */
    @Bindable
    protected Boolean promoVisible;
    @Bindable
    protected Boolean inStock;
    @Bindable
    protected Boolean ratedFlag;
    @Bindable
    protected String reviewText;
    @Bindable
    protected String subtitle;
    @Bindable
    protected String unitText;
    @Bindable
    protected String ratingText;
    @Bindable
    protected String labelText;
    @Bindable
    protected Boolean hasNote;
    @Bindable
    protected Boolean linkEnabled;
    /**
     * Each view arrives already cast by the subclass from its mapped view array. The order of
     * these parameters is the order that subclass must pass them in.
     */
    protected DetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView priceView
        , androidx.appcompat.widget.AppCompatTextView oldPriceView
        , androidx.appcompat.widget.AppCompatTextView ratingView
        , androidx.appcompat.widget.AppCompatTextView reviewView
        , android.widget.LinearLayout detailsLayout
        , androidx.appcompat.widget.AppCompatTextView labelView
        , androidx.appcompat.widget.AppCompatTextView unitView
        , androidx.appcompat.widget.AppCompatTextView countView
        , androidx.appcompat.widget.AppCompatTextView noteView
        , androidx.appcompat.widget.AppCompatTextView stockView
        , androidx.appcompat.widget.AppCompatTextView linkView
        , androidx.appcompat.widget.AppCompatTextView footerView
        ) {
        // The base class must be set up first, because it sizes the observer slots from the local
        // field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.priceView = priceView;
        this.oldPriceView = oldPriceView;
        this.ratingView = ratingView;
        this.reviewView = reviewView;
        this.detailsLayout = detailsLayout;
        this.labelView = labelView;
        this.unitView = unitView;
        this.countView = countView;
        this.noteView = noteView;
        this.stockView = stockView;
        this.linkView = linkView;
        this.footerView = footerView;
    }
    /**
     * All eleven setters are abstract and accept null. Storing the value and requesting a rebind
     * are left to the implementing class.
     */
    public abstract void setPriceText(@Nullable String PriceText);

    public abstract void setTitleText(@Nullable String TitleText);

    public abstract void setHasBadge(@Nullable Boolean HasBadge);

    public abstract void setUnitText(@Nullable String UnitText);

    public abstract void setDescription(@Nullable String Description);

    public abstract void setShowDivider(@Nullable Boolean ShowDivider);

    public abstract void setChecked(@Nullable Boolean Checked);

    public abstract void setInStock(@Nullable Boolean InStock);

    public abstract void setHasNote(@Nullable Boolean HasNote);

    public abstract void setLabelText(@Nullable String LabelText);

    public abstract void setRatingText(@Nullable String RatingText);

}
