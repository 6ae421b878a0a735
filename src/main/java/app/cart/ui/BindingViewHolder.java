/*
 * Turns a plain binding's root view into a RecyclerView row without keeping the binding.
 */
package app.cart.ui;

import app.databinding.PlainBinding;

import androidx.recyclerview.widget.RecyclerView;

public class BindingViewHolder extends RecyclerView.ViewHolder {
    public BindingViewHolder(PlainBinding binding) {
        super(binding.getRoot());
    }
}
