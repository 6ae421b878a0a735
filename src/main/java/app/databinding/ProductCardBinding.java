/*
 * Abstract binding for a row card under a root constraint layout. A left layout holds title and
 * subtitle text, a right layout holds an icon and value text, and the card also has a divider and
 * a separator view. There are no bindable variables; a subclass passes the nine views to the
 * protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProductCardBinding extends ViewDataBinding {

    // Field definitions.
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout leftLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final View separator;
    @NonNull
    public final ConstraintLayout rightLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView valueText;
    /**
     * The root layout arrives as an argument and is kept in the public rootLayout field, so
     * callers can reach it as a typed ConstraintLayout.
     */
    protected ProductCardBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull ConstraintLayout fieldRootLayout, @NonNull View fieldDivider, @NonNull ConstraintLayout fieldLeftLayout, @NonNull TextView fieldTitleText, @NonNull TextView fieldSubtitleText, @NonNull View fieldSeparator, @NonNull ConstraintLayout fieldRightLayout, @NonNull ImageView fieldIconView, @NonNull TextView fieldValueText) {
        super(_bindingComponent, _root, _localFieldCount);
        rootLayout = fieldRootLayout;
        divider = fieldDivider;
        leftLayout = fieldLeftLayout;
        titleText = fieldTitleText;
        subtitleText = fieldSubtitleText;
        separator = fieldSeparator;
        rightLayout = fieldRightLayout;
        iconView = fieldIconView;
        valueText = fieldValueText;
    }
}
