/*
 * Shows features in the platform's one-line list item, whose root TextView serves as the whole
 * row. The choice between video, image or nothing is made at tap time from the feature captured
 * when the row was bound.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.FeatureViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the product's features, one title per row. A feature with a video opens the video on tap,
 * else one with an image opens the image; a plain feature does nothing.
 */
public class ProductFeatureAdapter extends RecyclerView.Adapter<ProductFeatureAdapter.ViewHolder> {

    public interface Listener {
        void showVideo(@NonNull String url, String videoType);

        void openImage(@NonNull String url);
    }

    @NonNull
    private final Listener listener;
    @NonNull
    private List<FeatureViewModel> items = new ArrayList<>();

    public ProductFeatureAdapter(@NonNull Listener listener) {
        this.listener = listener;
    }

    public void setItems(@NonNull List<FeatureViewModel> features) {
        items = features;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast holds because the root of simple_list_item_1 is a TextView.
        return new ViewHolder((TextView) LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FeatureViewModel feature = items.get(position);
        holder.text.setText(feature.getTitle());
        // A new listener replaces the old one on each bind, so a recycled row acts on the feature
        // it now shows.
        holder.text.setOnClickListener(view -> {
            // TextUtils.isEmpty treats null and empty alike: a feature with video URL "" and a set
            // image URL opens the image; with both empty the tap does nothing.
            if (!TextUtils.isEmpty(feature.getVideoUrl())) {
                listener.showVideo(feature.getVideoUrl(), feature.getVideoType());
            } else if (!TextUtils.isEmpty(feature.getImageUrl())) {
                listener.openImage(feature.getImageUrl());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(@NonNull TextView text) {
            super(text);
            this.text = text;
        }
    }
}
