package adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;

public class ImageBindingAdapters {

    /**
     * Loads the image at the url into the view. A null or empty url clears the image.
     */
    @BindingAdapter("imageUrl")
    public static void loadImage(ImageView view, @Nullable String url) {
        if (TextUtils.isEmpty(url)) {
            Glide.with(view).clear(view);
            view.setImageDrawable(null);
            return;
        }
        Glide.with(view).load(url).into(view);
    }

    /**
     * Like loadImage, but the view is shown only while there is an image to show.
     */
    @BindingAdapter("image")
    public static void bindImage(ImageView view, @Nullable String url) {
        view.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
        loadImage(view, url);
    }

    /**
     * 0 means no image and clears the view.
     */
    @BindingAdapter("imageResource")
    public static void bindImageResource(ImageView view, @DrawableRes int resource) {
        if (resource == 0) {
            view.setImageDrawable(null);
        } else {
            view.setImageResource(resource);
        }
    }

    /**
     * The selected state picks the selected drawable of the view's state list.
     */
    @BindingAdapter("selectedState")
    public static void applyState(ImageView view, boolean selected) {
        view.setSelected(selected);
    }
}
