/*
 * Abstract binding for a constraint row with two images, a spacer and a text view. It has no
 * variables: the constructor forwards the root and field count to ViewDataBinding and stores the
 * five view references for subclasses and callers.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

abstract public class ConstraintRowBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView imageFirst;
    @NonNull
    public final android.widget.ImageView imageSecond;
    @NonNull
    public final android.widget.Space spacer;
    @NonNull
    public final android.widget.TextView textView;
    /**
     * The parameter order is root layout, first image, second image, spacer, then text. Subclasses
     * cast their mapped view array to this order, which need not match slot order.
     */
    protected ConstraintRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView imageFirst
        , android.widget.ImageView imageSecond
        , android.widget.Space spacer
        , android.widget.TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.spacer = spacer;
        this.textView = textView;
    }

}
