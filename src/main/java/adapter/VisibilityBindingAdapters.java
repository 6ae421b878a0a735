package adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

public class VisibilityBindingAdapters {

    /**
     * True shows the view; false or null removes it from the layout (GONE).
     */
    @BindingAdapter("visible")
    public static void setVisible(View view, @Nullable Boolean visible) {
        view.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }
}
