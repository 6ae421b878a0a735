/*
 * Builds an ItemModel from a CalendarEntity, passing the entity's id, its getFentevexDate value
 * and its name in that order. The empty @Inject constructor lets the injector create instances.
 */
package tellanor;

import androidx.annotation.NonNull;

import app.data.response.CalendarEntity;
import app.greeting.ItemModel;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper;

import javax.inject.Inject;

public class ContentMapper extends BaseDataMapper<CalendarEntity, ItemModel> {

    @Inject
    public ContentMapper() {
    }

    @NonNull
    @Override
    public ItemModel map(@NonNull CalendarEntity entity) {


        return new ItemModel(entity.getId(), entity.getFentevexDate(),
                entity.getName());
    }
}
