/*
 * Declares the typed view handles for a card layout (an image, a card container, a constraint root
 * and a title) plus one bindable view-model slot. A concrete subclass receives these views already
 * located and must supply setItem.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.PromoTypeViewModel;

public abstract class CardBinding2 extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final CardView card;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView title;
    @Bindable
    protected PromoTypeViewModel item;
    protected CardBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView image, CardView card
        , ConstraintLayout rootLayout, AppCompatTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.card = card;
        this.rootLayout = rootLayout;
        this.title = title;
    }
    /**
     * Abstract, so code that holds this type can pass a view model, or null, without knowing the
     * concrete binding.
     */
    public abstract void setItem(@Nullable PromoTypeViewModel item);
}
