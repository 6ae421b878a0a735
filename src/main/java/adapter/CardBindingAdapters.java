package adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

/**
 * Category cards: the selected card marks its icon, arrow and caption as selected, so their state
 * lists draw the selected look. The arrow shows only on a card that has a category to open.
 */
public class CardBindingAdapters {

    @BindingAdapter({"iconSelected", "iconCategory"})
    public static void bindIcon(View view, boolean selected, @Nullable String category) {
        view.setSelected(selected);
    }

    @BindingAdapter({"arrowSelected", "arrowCategory"})
    public static void bindArrow(View view, boolean selected, @Nullable String category) {
        view.setSelected(selected);
        view.setVisibility(category == null ? View.GONE : View.VISIBLE);
    }

    @BindingAdapter("captionSelected")
    public static void bindCaption(View view, boolean selected) {
        view.setSelected(selected);
    }
}
