/*
 * Abstract binding for a layout with an image, a title text and a ViewPager. It has no variables:
 * the constructor passes the root and field count to ViewDataBinding and keeps the three
 * references for subclasses and callers.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

abstract public class ImageTextPagerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    @NonNull
    public final androidx.viewpager.widget.ViewPager pager;
    protected ImageTextPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , androidx.appcompat.widget.AppCompatTextView titleView
        , androidx.viewpager.widget.ViewPager pager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.pager = pager;
    }

}
