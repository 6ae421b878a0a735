/*
 * Data-binding adapter that turns a list of selectable services into one comma-separated line of
 * the selected names.
 */
package adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import java.util.ArrayList;
import java.util.List;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.SelectableItem;

public class ServiceBindingAdapters {

    /**
     * Lists the names of the selected services, comma separated; with none selected the view is
     * hidden.
     */
    @BindingAdapter("addedServices")
    public static void setAddedServices(TextView view, @Nullable List<SelectableItem> services) {
        // For example, A selected, B not selected and C selected give "A, C"; a null list or no
        // selections gives empty text and GONE.
        List<String> names = new ArrayList<>();
        if (services != null) {
            for (SelectableItem service : services) {
                if (service.isSelected()) {
                    names.add(service.getName());
                }
            }
        }
        view.setText(TextUtils.join(", ", names));
        view.setVisibility(names.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
