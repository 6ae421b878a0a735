/*
 * Takes four views (a Barrier, a ProductListFilterCustomView, the root ConstraintLayout and a
 * TextView) and exposes them under twenty-eight public names. Each other field is another
 * reference to one of those objects, chosen by type: every Barrier field points at barrier, every
 * TextView field at countText, and filterView at addButton. Code using any of these names
 * therefore reads or changes the same few views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout; FilterBinding binds them.
 */
public abstract class FilterBarBindingBase extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;

    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.ProductListFilterCustomView addButton;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    @NonNull
    public final android.widget.TextView countText;

    /**
     * A Barrier, set by the constructor to the same object as barrier.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier badgeImage;

    @NonNull
    public final androidx.constraintlayout.widget.Barrier basketButton;

    /**
     * A TextView, set by the constructor to the same object as countText.
     */
    @NonNull
    public final android.widget.TextView descriptionText;

    @NonNull
    public final android.widget.TextView errorText;

    @NonNull
    public final androidx.constraintlayout.widget.Barrier favorite;

    @NonNull
    public final androidx.constraintlayout.widget.Barrier favoriteImage;

    @NonNull
    public final androidx.constraintlayout.widget.Barrier favoriteSelected;

    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.ProductListFilterCustomView filterView;

    @NonNull
    public final androidx.constraintlayout.widget.Barrier includedControls;

    @NonNull
    public final androidx.constraintlayout.widget.Barrier includedItem;

    @NonNull
    public final androidx.constraintlayout.widget.Barrier linkButton;

    @NonNull
    public final android.widget.TextView listCount;

    @NonNull
    public final androidx.constraintlayout.widget.Barrier model;

    @NonNull
    public final android.widget.TextView oldUnitText;

    @NonNull
    public final android.widget.TextView quantityText;

    @NonNull
    public final android.widget.TextView ratingText;

    @NonNull
    public final androidx.constraintlayout.widget.Barrier removeImage;

    @NonNull
    public final android.widget.TextView reviewText;

    @NonNull
    public final androidx.constraintlayout.widget.Barrier secondaryButton;

    @NonNull
    public final androidx.constraintlayout.widget.Barrier seeOptionsAltButton;

    @NonNull
    public final androidx.constraintlayout.widget.Barrier seeOptionsButton;

    @NonNull
    public final androidx.constraintlayout.widget.Barrier stockIndicator;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView unitText;

    /**
     * Only four views come in; the constructor fills the other twenty-four fields from them.
     */
    protected FilterBarBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.Barrier barrier,
            de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.ProductListFilterCustomView addButton,
            androidx.constraintlayout.widget.ConstraintLayout container,
            android.widget.TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.addButton = addButton;
        this.container = container;
        this.countText = countText;
        // From here on each assignment reuses an argument, so a change made through one name, such
        // as setting text via titleText, also shows through countText, listCount and every other
        // TextView field.
        this.badgeImage = barrier;
        this.basketButton = barrier;
        this.descriptionText = countText;
        this.errorText = countText;
        this.favorite = barrier;
        this.favoriteImage = barrier;
        this.favoriteSelected = barrier;
        // filterView and addButton refer to a single ProductListFilterCustomView.
        this.filterView = addButton;
        this.includedControls = barrier;
        this.includedItem = barrier;
        this.linkButton = barrier;
        this.listCount = countText;
        this.model = barrier;
        this.oldUnitText = countText;
        this.quantityText = countText;
        this.ratingText = countText;
        this.removeImage = barrier;
        this.reviewText = countText;
        this.secondaryButton = barrier;
        this.seeOptionsAltButton = barrier;
        this.seeOptionsButton = barrier;
        this.stockIndicator = barrier;
        this.titleText = countText;
        this.unitText = countText;
    }
}
