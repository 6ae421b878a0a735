/*
 * Turns navigation entries into category items, replacing null text fields with "" and marking
 * only the first entry of a list as selected.
 */
package app.mapper;

import app.config.NavigationModel;
import app.ui.model.CategoryItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class DeliveryOptionMapper {

    @Inject
    public DeliveryOptionMapper() {
    }

    @NonNull
    public List<CategoryItem> mapAll(@Nullable List<NavigationModel> sourceList) {
        // A null input gives an empty list from Collections.emptyList rather than null.
        if (sourceList == null) {
            return Collections.emptyList();
        }

        // mapIndexed passes each element's index, so for three entries the selection flags come
        // out true, false, false.
        return Stream.of(sourceList).mapIndexed(this::mapWithPosition).toList();
    }

    @NonNull
    public CategoryItem mapOption(
            @NonNull NavigationModel source,
            boolean isSelected) {
        return new CategoryItem(ValueUtils.firstNonNull(source.getLabel(), ""),
                ValueUtils.firstNonNull(source.getIconUrl(), ""),
                ValueUtils.firstNonNull(source.getLinkToScreen(), ""),
                isSelected,
                ValueUtils.firstNonNull(source.getKey(), "")
        );
    }


    /**
     * Position 0 is the only selected slot; to choose a different default, call mapOption directly
     * with the wanted flag.
     */
    private CategoryItem mapWithPosition(int position, NavigationModel navigationModel) {
        return mapOption(navigationModel,
                position == 0);
    }
}
