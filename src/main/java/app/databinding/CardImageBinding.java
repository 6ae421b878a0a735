/*
 * Holds the card, its main image and a badge image for code that inflates this layout. There are
 * no bindable variables, so the constructor only passes the root and field count to
 * ViewDataBinding and keeps the three references.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

abstract public class CardImageBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView badgeImage;
    protected CardImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardView
        , android.widget.ImageView imageView
        , androidx.appcompat.widget.AppCompatImageView badgeImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
        this.badgeImage = badgeImage;
    }

}
