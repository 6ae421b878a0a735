/*
 * Turns a ProductSection into a list of StoreAddress view objects, one per item, in the section's
 * order. map hands the section's items to toViewModels, which builds a fresh ArrayList on each
 * call.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper;

import app.model3.ItemResult;
import app.model3.ProductSection;
import app.model5.StoreAddress;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ItemViewMapper extends BaseMapper<ProductSection, List<StoreAddress>> {

    @Inject
    public ItemViewMapper() {
    }

    private List<StoreAddress> toViewModels(List<ItemResult> items) {
        List<StoreAddress> storeAddressList = new ArrayList<>();
        // The items list must be non-null, and an empty list gives an empty result. Seven fields
        // are copied from each item in constructor order.
        for (ItemResult item : items) {
            storeAddressList.add(new StoreAddress(item.getIcon(),
                    item.getTitle(), item.getPrice(), item.getDescription(), item.getReadMoreTitle(), item.getReadMoreUrl(), item.getIdentifier()));
        }
        return storeAddressList;
    }

    @Override
    @NonNull
    public List<StoreAddress> map(@NonNull ProductSection productSection) {
        return toViewModels(productSection.getItems());
    }
}
