/*
 * Abstract binding base exposing an icon, a text view and their ConstraintLayout container as
 * final, non-null fields; the constructor takes them in icon, text, container order, which differs
 * from the declaration order.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding4 extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView text;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView icon;

    protected ImageTextBinding4(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView icon, AppCompatTextView text, ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.text = text;
        this.container = container;
    }

}
