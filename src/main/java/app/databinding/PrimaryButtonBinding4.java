/*
 * Abstract binding for a layout with a PrimaryButton, title and subtitle texts, an icon and a root
 * ConstraintLayout, whose content is driven by a bindable DialogBuilder item. Subclasses get the
 * views once through the constructor and implement setItem to receive the item.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;

import app.ui.DialogBuilder;

public abstract class PrimaryButtonBinding4 extends ViewDataBinding {

    @NonNull
    public final PrimaryButton actionButton;
    /**
     * Item the layout is bound to; setItem accepts null for it.
     */
    @Bindable
    protected DialogBuilder item;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * titleText and subtitleText are both TextView parameters, so swapping them at a call site
     * compiles but crosses the two texts.
     */
    protected PrimaryButtonBinding4(Object _bindingComponent, View _root, int _localFieldCount
            , PrimaryButton actionButton, TextView titleText, AppCompatImageView iconView, TextView subtitleText, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
    }

    public abstract void setItem(@Nullable DialogBuilder item);


}
