package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a card layout exposing its recipeButtonRoot, title, divider and inner layout.
 */
public abstract class CardItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView recipeButtonRoot;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final CardView card;

    @NonNull
    public final TextView title;

    /**
     * Argument order (card, recipeButtonRoot, layout, title, divider) differs from the field order.
     * Subclasses must follow the parameters.
     */
    protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView card, ImageView recipeButtonRoot, ConstraintLayout layout, TextView title, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.recipeButtonRoot = recipeButtonRoot;
        this.layout = layout;
        this.title = title;
        this.divider = divider;
    }

}
