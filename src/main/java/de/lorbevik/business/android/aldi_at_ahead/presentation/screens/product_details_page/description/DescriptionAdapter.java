/*
 * RecyclerView adapter that shows each string of a list as one TextValueBinding row. The list is
 * stored as given, not copied, so its size and contents at bind time decide what is shown.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.description;

import app.databinding.TextValueBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * An adapter for Description screen of product details screen.
 */
public class DescriptionAdapter extends RecyclerView.Adapter<DescriptionAdapter.DescriptionViewHolder> {
    @NonNull
    private final List<String> items;

    public DescriptionAdapter(@NonNull final List<String> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull DescriptionViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public DescriptionViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // Wraps the parent's context in a fixed theme resource so rows are styled independently of
        // the host theme.
        final ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(parent.getContext(), 2132017167);
        // Required to apply the Theme to the LayoutInflater
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext()).cloneInContext(contextThemeWrapper);

        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new DescriptionViewHolder(DataBindingUtil.inflate(inflater, 2131558734, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class DescriptionViewHolder extends RecyclerView.ViewHolder {
        private final TextValueBinding binding;

        public DescriptionViewHolder(@NonNull final TextValueBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Whatever string sits at the row's position becomes the binding's displayed value.
         */
        public void bind(@NonNull final String badgeId) {
            binding.setValue(badgeId);
        }
    }
}
