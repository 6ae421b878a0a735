/*
 * Abstract binding holding a root ConstraintLayout and two ShimmerFrameLayout views, passed in
 * once by a subclass. It declares no variables, so it only gives typed access to these views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ShimmerFrameLayout firstShimmer;
    @NonNull
    public final ShimmerFrameLayout secondShimmer;
    /**
     * The two shimmer arguments share a type, so their order at the call site decides which view
     * becomes firstShimmer.
     */
    protected ShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout, ShimmerFrameLayout firstShimmer, ShimmerFrameLayout secondShimmer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.firstShimmer = firstShimmer;
        this.secondShimmer = secondShimmer;
    }


}
