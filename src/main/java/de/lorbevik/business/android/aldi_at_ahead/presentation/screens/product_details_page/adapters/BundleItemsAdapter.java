/*
 * Backs a RecyclerView of bundle products with a ListAdapter, so the rows shown come from the last
 * submitted list and DiffUtil computes changes between lists. Beside the items the adapter keeps
 * two pieces of its own state, read on every bind: the set of expanded positions and the minimum
 * order quantity. Each row is the platform's two-line item, whose second line is hidden unless its
 * position is expanded and is filled through the holder's setButtonText.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.SelectableItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Lists the products of a bundle. A row shows the product's name and, once expanded, its basket
 * text; a tap selects the row. Rows report to the listener by adapter position.
 */
public class BundleItemsAdapter extends ListAdapter<SelectableItem, BundleItemsAdapter.ViewHolder> {

    public interface Listener {
        void onBundleItemSelected(int position);

        void onBundleItemClicked(int selectedIndex, @NonNull String storeId, @NonNull String storeName, @NonNull String storeDetails);

        void onBundleQuantityChanged(int selectedIndex, boolean increase, int itemIndex);

        void onBundleBasketChanged(int selectedIndex, boolean toggle, int quantity, boolean unused, boolean primaryVariantSelection);

        void onBundleFavouriteClicked(boolean toggle, int position);

        void onBasketQuantityUpdated(int position, int quantity, boolean inBasket);
    }

    private static final DiffUtil.ItemCallback<SelectableItem> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<SelectableItem>() {
                // Identity, not equality: an equal but newly built item counts as a different one,
                // so resubmitting fresh copies animates as remove plus insert instead of an
                // in-place change.
                @Override
                public boolean areItemsTheSame(@NonNull SelectableItem oldItem, @NonNull SelectableItem newItem) {
                    return oldItem == newItem;
                }

                @Override
                public boolean areContentsTheSame(@NonNull SelectableItem oldItem, @NonNull SelectableItem newItem) {
                    return oldItem.equals(newItem);
                }
            };

    @NonNull
    private final Listener listener;
    @NonNull
    private List<SelectableItem> items = new ArrayList<>();
    /**
     * Keyed by adapter position, not by item, which is why setItems clears it.
     */
    private final Set<Integer> expandedPositions = new HashSet<>();
    private int minimumOrder = 1;

    public BundleItemsAdapter(@NonNull Listener listener) {
        super(DIFF_CALLBACK);
        this.listener = listener;
    }

    public void setItems(@NonNull List<SelectableItem> bundleItems) {
        items = bundleItems;
        expandedPositions.clear();
    }

    public void setMinimumOrder(int quantity) {
        minimumOrder = quantity;
        // Rebinds every visible row so each holder's quantity is checked against the new minimum.
        notifyDataSetChanged();
    }

    public void toggleExpanded(int position) {
        // Set.remove(Object) reports whether the value was there, so one call both tests and
        // clears; toggling position 2 twice expands it, then collapses it.
        if (!expandedPositions.remove(position)) {
            expandedPositions.add(position);
        }
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.title.setText(getItem(position).getName());
        holder.detail.setVisibility(expandedPositions.contains(position) ? View.VISIBLE : View.GONE);
        // This bind only raises the quantity: with a minimum of 2, a holder at 0 becomes 2 and one
        // at 3 stays 3.
        if (holder.quantity < minimumOrder) {
            holder.setQuantity(minimumOrder);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView detail;
        /**
         * Starts at 0, below the default minimum of 1, so the first bind sets it.
         */
        int quantity;

        ViewHolder(@NonNull View view) {
            super(view);
            title = view.findViewById(android.R.id.text1);
            detail = view.findViewById(android.R.id.text2);
            // The position is read at tap time and may be RecyclerView.NO_POSITION if the row is
            // no longer bound; it is passed on unchanged.
            view.setOnClickListener(v -> listener.onBundleItemSelected(getBindingAdapterPosition()));
        }

        public void setButtonText(String text) {
            detail.setText(text);
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }
    }
}
