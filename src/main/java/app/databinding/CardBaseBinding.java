/*
 * Abstract holder for a card layout, with final fields for its title, body, divider, card and root
 * views and for the binding of an included layout. It also declares a bindable
 * ContentTileViewModel slot. Subclasses implement setModel and the bind pass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.tiles.ContentTileViewModel;

public abstract class CardBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    /**
     * This is the binding object of a nested included layout, not a view, so that layout's views
     * are reached through it. It is filled from the constructor parameter inclBinding.
     */
    @NonNull
    public final ButtonBaseBinding includedBinding;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final View divider;
    /**
     * There is no setter here and setModel is abstract, so how a new value is stored is left to
     * the subclass.
     */
    @Bindable
    protected ContentTileViewModel model;

    protected CardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,

                              TextView titleText, ButtonBaseBinding inclBinding, CardView cardView, ConstraintLayout rootLayout, TextView bodyText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.includedBinding = inclBinding;
        this.cardView = cardView;
        this.rootLayout = rootLayout;
        this.bodyText = bodyText;
        this.divider = divider;
    }

    public abstract void setModel(@Nullable ContentTileViewModel model);

}
