package app.databinding;

import android.view.View;

import androidx.databinding.BindingAdapter;

public class TextBindingAdapter {

    /**
     * Enables or disables the view; the basket buttons apply it to their add button.
     */
    @BindingAdapter("enabled")
    public static void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }
}
