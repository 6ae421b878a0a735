package bindingadapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

/**
 * Store detail rows: opening times show only for a store with valid times, and the open status
 * and favourite button use their selected state for the open and favourite look.
 */
public class DetailBindingAdapters {

    @BindingAdapter("favouriteState")
    public static void setFavouriteState(View view, boolean favourite) {
        view.setSelected(favourite);
    }

    @BindingAdapter({"timeValid", "timeText"})
    public static void setTimeText(TextView view, boolean valid, @Nullable String time) {
        view.setText(valid ? time : null);
        view.setVisibility(valid ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter({"stateValid", "stateSelected"})
    public static void setSelectedState(View view, boolean valid, boolean selected) {
        view.setVisibility(valid ? View.VISIBLE : View.GONE);
        view.setSelected(selected);
    }
}
