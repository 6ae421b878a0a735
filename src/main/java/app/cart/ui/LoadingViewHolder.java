/*
 * Drives a placeholder row of six shimmer views: setLoading either shows the container and starts
 * every shimmer, or stops them all and hides it.
 */
package app.cart.ui;

import app.databinding.ShimmerLoadingBinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LoadingViewHolder extends RecyclerView.ViewHolder {

    /**
     * The View Binding
     */
    private final ShimmerLoadingBinding binding;

    public LoadingViewHolder(ShimmerLoadingBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Set the loading state
     *
     * @param loading true to show and animate the placeholders, false to stop and hide them
     */
    public void setLoading(boolean loading) {
        if (loading) {
            // The container becomes visible before the animations start, so the shimmer runs on
            // views that are already on screen.
            binding.container.setVisibility(View.VISIBLE);
            binding.shimmerRow1.startShimmer();
            binding.shimmerRow2.startShimmer();
            binding.shimmerRow4.startShimmer();
            binding.shimmerRow3.startShimmer();
            binding.shimmerRow5.startShimmer();
            binding.shimmerFooter.startShimmer();
        } else {
            // Each shimmer is stopped before the container goes GONE, so no animation keeps
            // running behind a hidden row.
            binding.shimmerRow1.stopShimmer();
            binding.shimmerRow2.stopShimmer();
            binding.shimmerRow4.stopShimmer();
            binding.shimmerRow3.stopShimmer();
            binding.shimmerRow5.stopShimmer();
            binding.shimmerFooter.stopShimmer();
            binding.container.setVisibility(View.GONE);
        }
    }
}
