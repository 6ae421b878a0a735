/*
 * Abstract binding for a scrolling list screen with a header layout, a RecyclerView, dividers,
 * guidelines, title and status texts, a placeholder Group and an AldiNestedScrollView. Besides the
 * fourteen views passed to the constructor, it exposes six more fields that refer to some of the
 * same views under other names.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiNestedScrollView;

public abstract class ScrollListBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final View headerDivider;
    @NonNull
    public final View itemDivider;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final Group placeholderGroup;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final AldiNestedScrollView scrollView;
    @NonNull
    public final Guideline topGuideline;
    @NonNull
    public final Guideline bottomGuideline;
    /**
     * The product description screen reads the free views of this layout under its own names.
     */
    @NonNull
    public final TextView headingText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView legalText;
    @NonNull
    public final TextView productIdText;
    @NonNull
    public final View productIdContainer;
    @NonNull
    public final View badgesHeader;
    /**
     * Only the fourteen views are parameters; the alias fields are filled from them at the end,
     * after the originals are set.
     */
    protected ScrollListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout headerLayout, RecyclerView itemList, View headerDivider, View itemDivider, Guideline startGuideline, Guideline endGuideline,
                                TextView titleText, TextView subtitleText, Group placeholderGroup, TextView emptyText, TextView errorText, AldiNestedScrollView scrollView,
                                Guideline topGuideline, Guideline bottomGuideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.itemList = itemList;
        this.headerDivider = headerDivider;
        this.itemDivider = itemDivider;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.placeholderGroup = placeholderGroup;
        this.emptyText = emptyText;
        this.errorText = errorText;
        this.scrollView = scrollView;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        // The alias fields are not separate views. headingText is titleText, descriptionText is
        // subtitleText, legalText is emptyText and productIdText is errorText, so a change made
        // through one name shows through the other.
        this.headingText = titleText;
        this.descriptionText = subtitleText;
        this.legalText = emptyText;
        this.productIdText = errorText;
        // productIdContainer is the placeholderGroup Group seen as a plain View, and badgesHeader
        // is the itemDivider view.
        this.productIdContainer = placeholderGroup;
        this.badgesHeader = itemDivider;
    }


}
