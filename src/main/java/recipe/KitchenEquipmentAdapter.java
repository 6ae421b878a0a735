/*
 * Binds a list of plain equipment names into single-text rows in a RecyclerView. It has one view
 * type: onCreateViewHolder inflates a themed row layout, and onBindViewHolder writes the name at
 * that position into its text view. The list is held by reference, so the owner must call a notify
 * method before changes appear.
 */
package recipe;

import app.databinding.SingleTextBinding2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.R;

import java.util.List;

public class KitchenEquipmentAdapter extends RecyclerView.Adapter<KitchenEquipmentAdapter.EquipmentViewHolder> {

    @NonNull
    private final List<String> items;

    public KitchenEquipmentAdapter(@NonNull final List<String> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull final KitchenEquipmentAdapter.EquipmentViewHolder holder, final int position) {
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public KitchenEquipmentAdapter.EquipmentViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // Cloning the inflater under the components theme makes each row resolve attributes from
        // that style instead of the host's.
        final Context context = new ContextThemeWrapper(parent.getContext(), R.style.ComponentsTheme);
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext()).cloneInContext(context);
        return new EquipmentViewHolder(DataBindingUtil.inflate(inflater, R.layout.view_recipe_kitchen_equipment_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Static because it needs nothing from the adapter, only its own binding.
     */
    static class EquipmentViewHolder extends RecyclerView.ViewHolder {
        private final SingleTextBinding2 binding;

        public EquipmentViewHolder(final SingleTextBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(@NonNull final String name) {
            binding.textView.setText(name);
        }
    }
}
