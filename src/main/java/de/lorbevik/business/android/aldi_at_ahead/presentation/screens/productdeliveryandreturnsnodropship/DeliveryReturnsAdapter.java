/*
 * Lists StoreAddress items in a RecyclerView, one data-bound link row each, and reports row clicks
 * to an ItemClickListener. onCreateViewHolder inflates rows under the app theme. Each holder wires
 * its click handler once, at construction. A recycled holder therefore looks up its current
 * position at click time instead of capturing an item. setItems replaces the whole list and
 * redraws every row.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.productdeliveryandreturnsnodropship;

import app.databinding.LinkBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.R;

import app.model5.StoreAddress;

import java.util.ArrayList;
import java.util.List;

public class DeliveryReturnsAdapter extends RecyclerView.Adapter<DeliveryReturnsAdapter.DeliveryItemViewHolder> {

  private ItemClickListener listener;
  /**
   * Starts empty, so getItemCount is 0 before setItems. setItems stores the caller's list
   * reference rather than a copy.
   */
  private List<StoreAddress> items = new ArrayList<>();

  public interface ItemClickListener {
    void onItemClicked(String code);
  }

  public DeliveryReturnsAdapter(ItemClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void onBindViewHolder(@NonNull DeliveryItemViewHolder holder, int position) {
    holder.bind(items.get(position));
  }

  @NonNull
  @Override
  public DeliveryItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // The theme wrapper styles rows with AppTheme even when the parent context carries another
    // theme.
    ContextThemeWrapper wrapper = new ContextThemeWrapper(parent.getContext(), R.style.AppTheme);
    LayoutInflater inflater = LayoutInflater
            .from(parent.getContext())
            .cloneInContext(wrapper);
    LinkBinding binding = DataBindingUtil.inflate(inflater, R.layout.link, parent, false);
    return new DeliveryItemViewHolder(binding);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public void setItems(List<StoreAddress> items) {
    this.items = items;
    notifyDataSetChanged();
  }

  public class DeliveryItemViewHolder extends RecyclerView.ViewHolder {

    private LinkBinding binding;

    public DeliveryItemViewHolder(@NonNull LinkBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
      // Wired once per holder. The listener comes from the enclosing adapter instance.
      bindClick(listener);
    }

    private void bindClick(ItemClickListener listener) {
      binding.link.setOnClickListener(
              view -> handleClick(listener, view));
    }

    private void handleClick(ItemClickListener listener, View view) {
      int position = getBindingAdapterPosition();
      // NO_POSITION is reported while the row is being removed or the data has changed before
      // layout catches up. Such clicks are dropped.
      if (position == RecyclerView.NO_POSITION) {
        return;
      }
      // The listener receives the item's city string as its code argument.
      listener.onItemClicked(items.get(position).getCity());
    }

    public void bind(StoreAddress item) {
      binding.setLinkViewModel(item);
      // Applies the binding now, so a rebound row shows its new item before it is drawn.
      binding.executePendingBindings();
    }
  }
}
