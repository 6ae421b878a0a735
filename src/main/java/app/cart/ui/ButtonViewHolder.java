/*
 * Shows a row with a primary button whose clicks go to an error listener's action callback, and
 * lets the adapter show or hide the whole row.
 */
package app.cart.ui;

import app.databinding.TextButtonsBinding;

import app.listener2.ErrorListener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ButtonViewHolder extends RecyclerView.ViewHolder {

    /**
     * The View Binding
     */
    private final TextButtonsBinding binding;

    public ButtonViewHolder(TextButtonsBinding binding, ErrorListener errorListener) {
        super(binding.getRoot());
        this.binding = binding;
        // The listener is captured once here, and every later click hands it to onItemClick.
        binding.primaryButton.setOnClickListener(v -> onItemClick(errorListener, v));
    }

    private static void onItemClick(ErrorListener errorListener, View view) {
        // A null listener is allowed, and clicks then do nothing.
        if (errorListener != null) {
            errorListener.onActionClick();
        }
    }

    /**
     * Set button visible
     */
    public void setVisible(boolean isVisible) {
        if (isVisible) {
            binding.container.setVisibility(View.VISIBLE);
        } else {
            // GONE also frees the row's layout space, unlike INVISIBLE.
            binding.container.setVisibility(View.GONE);
        }
    }
}
