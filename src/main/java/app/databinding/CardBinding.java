package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a card with an icon, a mTitle and a subtitle. The two guidelines only position views and
 * draw nothing.
 */
public abstract class CardBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineTop;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineBottom;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    // variables
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mProductImage;

    /**
     * titleText and subtitleText are both TextViews, and the two guidelines share a type. A
     * misordered call compiles but binds the wrong views.
     */
    protected CardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline guidelineTop
        , androidx.appcompat.widget.AppCompatImageView icon
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , androidx.constraintlayout.widget.Guideline guidelineBottom
        , androidx.constraintlayout.widget.ConstraintLayout root
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineTop = guidelineTop;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.guidelineBottom = guidelineBottom;
        this.root = root;
    }
    /**
     * Accepts null for the mTitle.
     */
    public abstract void setTitle(@Nullable String mTitle);

    /**
     * The url of the picture shown in icon; null or empty clears it.
     */
    public abstract void setProductImage(@Nullable String productImage);
}
