/*
 * Binds each Attribute step to a method-step row and hides the background view on the last row
 * only. onBindViewHolder passes the position and the list size to StepViewHolder.bind, which is
 * how a row knows whether it is last.
 */
package app.ui2;

import app.databinding.AbstractCatalogItemBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.Attribute;
import de.lorbevik.business.android.aldi_at_ahead.R;

import java.util.List;

public class StepsAdapter extends RecyclerView.Adapter<StepsAdapter.StepViewHolder> {

    @NonNull
    private List<Attribute> steps;

    StepsAdapter(@NonNull List<Attribute> steps) {
        this.steps = steps;
    }

    @Override
    public void onBindViewHolder(@NonNull StepViewHolder holder, int position) {
        holder.bind(steps.get(position), position, steps.size());
    }

    @NonNull
    @Override
    public StepViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ContextThemeWrapper contextThemeWrapper =
            new ContextThemeWrapper(parent.getContext(), R.style.ComponentsTheme);
        LayoutInflater layoutInflater =
            LayoutInflater.from(parent.getContext()).cloneInContext(contextThemeWrapper);

        // Rows are inflated through a ComponentsTheme clone and not attached, because RecyclerView
        // attaches them itself.
        return new StepViewHolder(DataBindingUtil.inflate(
            layoutInflater, R.layout.view_recipe_method_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return steps.size();
    }

    static class StepViewHolder extends RecyclerView.ViewHolder {

        private AbstractCatalogItemBinding binding;

        StepViewHolder(AbstractCatalogItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Visibility is reset to VISIBLE first because a recycled holder may last have shown the
         * final row. For example, with 4 steps, positions 0 to 2 show the background. Position 3
         * gets INVISIBLE, which hides the background but keeps its space.
         */
        public void bind(@NonNull Attribute step, int position, int size) {
            binding.setCatalogItem(step);
            binding.backgroundView.setVisibility(View.VISIBLE);
            if (position == size - 1) {
                binding.backgroundView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
