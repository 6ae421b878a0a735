/*
 * Shows CatalogItemViewModel entries in a RecyclerView, rendering header entries as labels and the
 * rest as detail rows with a title and a numeric subtitle. getItemViewType maps isHeader() to type
 * 0 or 1, and onCreateViewHolder inflates the matching layout. onBindViewHolder then routes by
 * holder class to the right bind method. The adapter keeps the caller's list reference, so later
 * changes to that list appear only after the adapter is notified.
 */
package app.ui2;

import app.databinding.CatalogItemBinding;
import app.databinding.LabelBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogItemViewModel;
import de.lorbevik.business.android.aldi_at_ahead.R;

import java.util.List;

public class CatalogItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NonNull
    private final List<CatalogItemViewModel> items;

    CatalogItemAdapter(@NonNull List<CatalogItemViewModel> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).isHeader() ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, not by view type. Any holder that is not a DetailViewHolder
        // is cast to ItemViewHolder, which holds because type 0 is the only other type and it
        // always creates an ItemViewHolder.
        if (holder instanceof DetailViewHolder) {
            ((DetailViewHolder) holder).bind(items.get(position));
        } else {
            ((ItemViewHolder) holder).bind(items.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating through a clone wrapped in ComponentsTheme makes row views use that theme
        // whatever the parent's theme is. attachToRoot is false because RecyclerView attaches the
        // views itself.
        ContextThemeWrapper contextThemeWrapper =
            new ContextThemeWrapper(parent.getContext(), R.style.ComponentsTheme);
        LayoutInflater layoutInflater =
            LayoutInflater.from(parent.getContext()).cloneInContext(contextThemeWrapper);

        if (viewType == 0) {
            return new ItemViewHolder(DataBindingUtil.inflate(
                layoutInflater, R.layout.view_recipe_ingredient_method_header_item, parent, false));
        } else if (viewType == 1) {
            return new DetailViewHolder(DataBindingUtil.inflate(
                layoutInflater, R.layout.item_catalog_detail, parent, false));
        } else {
            throw new IllegalArgumentException("Unknown view type: " + viewType);
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        private final LabelBinding binding;

        public ItemViewHolder(LabelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(@NonNull CatalogItemViewModel item) {
            binding.setLabel(item.getText());
        }
    }

    class DetailViewHolder extends RecyclerView.ViewHolder {

        private final CatalogItemBinding binding;

        DetailViewHolder(CatalogItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(@NonNull CatalogItemViewModel item) {
            binding.setItemViewModel(item);
            // The order number is shown as its decimal text; for example, order 3 becomes "3".
            binding.subtitleText.setText(String.valueOf(item.getOrder()));
            binding.titleText.setText(item.getText());
        }
    }
}
