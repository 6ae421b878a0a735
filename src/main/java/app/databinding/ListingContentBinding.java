/*
 * Abstract holder of twelve views of a scrollable listing layout: guidelines, two plain views,
 * text views, constraint layouts, a BindableItemContainer and a NestedScrollView. The subclass
 * passes the found views to the protected constructor, and each one is stored in a final public
 * field. No variables are declared, so any data reaches the views directly or through the item
 * container.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout; ScrollableSectionBinding binds them.
 */
public abstract class ListingContentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;

    @NonNull
    public final android.view.View view;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline2;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    @NonNull
    public final android.view.View view2;

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout2;

    /**
     * itemContainer is the only field whose type is one of the app's own components.
     */
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer itemContainer;

    @NonNull
    public final android.widget.TextView textView;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline3;

    /**
     * The argument order must match the subclass's call, because many parameters share a type:
     * three Guidelines, two Views, three TextViews and two ConstraintLayouts. Swapping any of
     * these would still compile but wire the wrong views.
     */
    protected ListingContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.Guideline guideline,
            android.view.View view,
            androidx.constraintlayout.widget.Guideline guideline2,
            androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
            android.view.View view2,
            android.widget.TextView subtitleText,
            android.widget.TextView titleText,
            androidx.constraintlayout.widget.ConstraintLayout constraintLayout2,
            de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer itemContainer,
            android.widget.TextView textView,
            androidx.core.widget.NestedScrollView scrollView,
            androidx.constraintlayout.widget.Guideline guideline3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.view = view;
        this.guideline2 = guideline2;
        this.constraintLayout = constraintLayout;
        this.view2 = view2;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.constraintLayout2 = constraintLayout2;
        this.itemContainer = itemContainer;
        this.textView = textView;
        this.scrollView = scrollView;
        this.guideline3 = guideline3;
    }
}
