/*
 * Holds the view tree of a shimmer loading placeholder. It has two ShimmerFrameLayout containers,
 * a card, a divider, a carousel container and a root ConstraintLayout, plus four nested bindings.
 * The two carousel items share ShimmerCardBindingBase, while the header and footer use
 * ShimmerBinding and ShimmerBinding2. No bindable variables are declared, so the class only
 * exposes these references, and inner views of the nested pieces are reached through their binding
 * objects.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class AbstractShimmerLoadingBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat carouselContainer;
    @NonNull
    public final ShimmerCardBindingBase firstItemBinding;
    @NonNull
    public final ShimmerCardBindingBase secondItemBinding;
    @NonNull
    public final ShimmerFrameLayout rootLayout;
    @NonNull
    public final ShimmerBinding headerBinding;
    @NonNull
    public final ShimmerBinding2 footerBinding;
    @NonNull
    public final ConstraintLayout rootConstraint;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ShimmerFrameLayout secondaryShimmer;

    /**
     * All ten view arguments are stored exactly as passed. Parameters sharing a type, such as the
     * two ShimmerCardBindingBase items or the two ShimmerFrameLayout containers, would compile
     * even if a subclass swapped them.
     */
    protected AbstractShimmerLoadingBinding(Object bindingComponent, View root, int localFieldCount, LinearLayoutCompat carouselContainer, ShimmerCardBindingBase firstItemBinding, ShimmerCardBindingBase secondItemBinding, ShimmerFrameLayout rootLayout, ShimmerBinding headerBinding, ShimmerBinding2 footerBinding, ConstraintLayout rootConstraint, CardView cardView, View dividerView, ShimmerFrameLayout secondaryShimmer) {
        super(bindingComponent, root, localFieldCount);
        this.carouselContainer = carouselContainer;
        this.firstItemBinding = firstItemBinding;
        this.secondItemBinding = secondItemBinding;
        this.rootLayout = rootLayout;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.rootConstraint = rootConstraint;
        this.cardView = cardView;
        this.dividerView = dividerView;
        this.secondaryShimmer = secondaryShimmer;
    }
}
