/*
 * Binds each document to a row of the shared document layout through its data binding, hiding the
 * divider on the final row. The click handler is set anew on every bind, so a tap acts on the
 * document most recently bound to that row. MIME strings are matched to the MimeType enum only at
 * tap time, not when the list is set.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MabeItemBinding;
import app.media.MimeType;

import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MediaAsset;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the product's documents by title. A tap hands the document's URL, MIME type and title to
 * the listener; a MIME type the app does not know arrives as UNKNOWN.
 */
public class ProductDocumentsAdapter extends RecyclerView.Adapter<ProductDocumentsAdapter.ViewHolder> {

    public interface Listener {
        void openDocument(@NonNull String url, @NonNull MimeType mimeType, @NonNull String title);
    }

    @NonNull
    private final Listener listener;
    @NonNull
    private List<MediaAsset> items = new ArrayList<>();

    public ProductDocumentsAdapter(@NonNull Listener listener) {
        this.listener = listener;
    }

    public void setItems(@NonNull List<MediaAsset> documents) {
        items = documents;
        // Full rebind, since the last-row flag can move when the list size changes.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.mabe_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The last-row flag comes from the current list size, e.g. with 3 documents only position
        // 2 gets true.
        holder.bind(items.get(position), position == items.size() - 1);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Linear scan in declaration order; the first exact, case-sensitive match wins and anything
     * unmatched falls through to UNKNOWN.
     */
    private static MimeType toMimeType(String mime) {
        for (MimeType type : MimeType.values()) {
            if (type.getMimeType().equals(mime)) {
                return type;
            }
        }
        return MimeType.UNKNOWN;
    }

    /**
     * Inner rather than static so the click handler can reach the adapter's listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final MabeItemBinding binding;

        ViewHolder(@NonNull MabeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(@NonNull MediaAsset document, boolean last) {
            // the row's binding writes the title from its model
            binding.setViewModel(document);
            // The last row has no divider below it.
            binding.viewPdpDividerLine.setVisibility(last ? View.GONE : View.VISIBLE);
            binding.getRoot().setOnClickListener(view -> listener.openDocument(document.getUrl(),
                    toMimeType(document.getMime()), document.getTitle()));
        }
    }
}
