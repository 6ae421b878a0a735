package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a card layout exposing its image, title, divider and inner layout.
 */
public abstract class CardItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final CardView card;

    @NonNull
    public final TextView title;

    /**
     * Argument order (card, image, layout, title, divider) differs from the field order.
     * Subclasses must follow the parameters.
     */
    protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView card, ImageView image, ConstraintLayout layout, TextView title, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.image = image;
        this.layout = layout;
        this.title = title;
        this.divider = divider;
    }

}
