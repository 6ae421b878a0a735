/*
 * Abstract binding that keeps final references to a background view, a content ConstraintLayout, a
 * RecyclerView and an icon ImageView, all set once by a subclass through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {

    @NonNull
    public final View background;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView iconView;
    protected RecyclerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View rootDivider, ConstraintLayout contentLayout, RecyclerView recyclerView, ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        // The first view argument is named rootDivider, but it is stored in the field background.
        this.background = rootDivider;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.iconView = iconView;
    }


}
