package adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

public class DateBindingAdapters {

    private static final float DISABLED_ALPHA = 0.5f;

    /**
     * A disabled entry is drawn half transparent.
     */
    @BindingAdapter("enabledAlpha")
    public static void bindAlpha(ImageView view, boolean enabled) {
        view.setAlpha(enabled ? 1f : DISABLED_ALPHA);
    }

    /**
     * The image shows only when the entry has more to show and an image url; the url is then
     * loaded into it.
     */
    @BindingAdapter({"dateImage", "hasMore"})
    public static void bindDate(ImageView view, @Nullable String url, boolean hasMore) {
        boolean shown = hasMore && !TextUtils.isEmpty(url);
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
        if (shown) {
            ImageBindingAdapters.loadImage(view, url);
        }
    }
}
