/*
 * Converts stores into numbered list items for a store list, after ordering them with a
 * PriceComparator. Opening-hours range, status and text come from OpeningHoursDateHelper, and
 * stock data goes through StoreStockViewMapper. Labels follow the sorted order and start at one.
 */
package app.mapper4;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.OpeningHoursDateHelper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.AvailabilityMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.StoreStockViewMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import app.store.StoreListItem;
import app.store.model.StoreModel;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class ProductMapper {

    @NonNull private AvailabilityMapper availabilityMapper;
    @NonNull private final StoreStockViewMapper stockMapper;

    @Inject
    public ProductMapper(@NonNull AvailabilityMapper availabilityMapper,
                         @NonNull StoreStockViewMapper stockMapper) {
        this.availabilityMapper = availabilityMapper;
        this.stockMapper     = stockMapper;
    }

    @NonNull
    public StoreListItem toProduct(int index, @NonNull StoreModel model) {

        // All three helper calls read the same opening-hours value from the model.
        boolean hasRange = OpeningHoursDateHelper.INSTANCE.hasValidOpeningRange(model.getOpeningHours());
        boolean open     = OpeningHoursDateHelper.INSTANCE.isClosedToday(model.getOpeningHours());
        String description = OpeningHoursDateHelper.INSTANCE.getOpeningHoursText(model.getOpeningHours());

        // A missing description or isocode becomes an empty string. The label is index + 1, so the
        // first store in comparator order gets "1".
        return new StoreListItem(
                /*id*/                      model.getId(),
                /*displayed*/               model.isDisplayed(),
                /*name*/                    model.getName(),
                /*address*/                 model.getAddress(),
                /*distance*/                model.getDistance(),
                /*hasRange*/                hasRange,
                /*description*/             ValueUtils.firstNonNull(description, ""),
                /*label*/                   String.valueOf(index + 1),
                /*isocode*/                 ValueUtils.firstNonNull(model.getIsocode(), ""),
                /*closingDate*/             model.getClosingDate(),
                /*displayAfterClosing*/     model.isDisplayAfterClosingMessage(),
                /*displayBeforeClosing*/    model.isDisplayBeforeClosingMessage(),
                /*storeType*/               model.getStoreType(),
                /*blockingReason*/          model.getBlockingReason(),
                /*open*/                    open,
                /*stock*/                   ValueUtils.mapOrNull(stockMapper, model.getStoreStockModel()),
                /*showStock*/               model.isShowStock(),
                /*storeIdName*/             model.getStoreIdName(),
                /*storeAddress*/            model.getStoreAddress());
    }

    @NonNull
    public List<StoreListItem> mapAll(@Nullable List<StoreModel> models) {

       // Sorts the caller's list in place before numbering, so the labels follow the comparator
       // order and the caller's list is reordered. A null list gives an immutable empty list.
       if(models != null) {
            Collections.sort(models, new PriceComparator());
            return Stream.of(models).mapIndexed(this::toProduct).toList();
        }else{
            return Collections.emptyList();
        }
    }
}
