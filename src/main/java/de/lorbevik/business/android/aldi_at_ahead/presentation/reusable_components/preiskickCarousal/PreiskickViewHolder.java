/*
 * Binds one PromoTypeViewModel to a card: the data-binding item fills the card's views, and Glide
 * loads the image with rounded corners and a square placeholder. Taps on the card root are passed
 * to the listener as the holder's current adapter position.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.preiskickCarousal;

import app.databinding.CardBinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ImageLoader;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.PromoTypeViewModel;

public class PreiskickViewHolder extends RecyclerView.ViewHolder {

    private final CardBinding2 binding;

    public PreiskickViewHolder(@NonNull CardBinding2 binding, @NonNull PreiskickCarousel.Listener listener) {
        super(binding.getRoot());
        this.binding = binding;
        // The click listener is attached once per holder, so a tap reports whichever item is bound
        // at that moment, not the item bound when the holder was created.
        binding.getRoot().setOnClickListener(v -> onItemClicked(listener, v));
    }

    private void onItemClicked(PreiskickCarousel.Listener listener, View v) {
        // This can be RecyclerView.NO_POSITION if the holder is tapped while its item is being
        // removed.
        listener.onItemSelected(getBindingAdapterPosition());
    }

    public void bind(@NonNull PromoTypeViewModel item) {
        binding.setItem(item);

        // The dimension is rounded to whole pixels because RoundedCorners takes an int radius.
        int cornerRadius = Math.round(binding.image.getResources().getDimension(R.dimen.roundedCorners));
        RoundedCorners roundedCorners = new RoundedCorners(cornerRadius);
        RequestOptions requestOptions = RequestOptions.bitmapTransform(roundedCorners)
                .placeholder(R.drawable.ic_square_ratio);
        // The same square drawable serves as placeholder while loading and as the image shown on
        // error.
        Glide.with(binding.image)
                .load(item.getPreiskickImageUrl())
                .apply(requestOptions)
                .error(R.drawable.ic_square_ratio)
                .error(R.drawable.ic_square_ratio)
                .listener(ImageLoader.createLoadListener(binding.image))
                .into(ImageLoader.createImageTarget(binding.image));
    }
}
