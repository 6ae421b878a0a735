/*
 * Turns price infos into CatalogOption rows. map formats the text for one price, and mapList
 * groups the inputs by formatted price in first-seen order, adding a header option before each
 * group with a non-empty key. A null list gives an empty result.
 */
package app.catalog.mapping;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Collectors;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.PriceInfo;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogOption;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public class ItemLabelMapper extends BaseMapper<PriceInfo, CatalogOption> {

    @Inject
    public ItemLabelMapper() {
    }

    private void addItem(List<CatalogOption> result, PriceInfo item) {
        result.add(map(item));
    }

    /**
     * Items sharing a key are pulled together behind the first one. For example, P1("a"), P2("")
     * and P3("a") give header a, P1, P3, P2.
     */
    private void addSection(List<CatalogOption> result, Map.Entry<String, List<PriceInfo>> item) {
        if (!item.getKey().equals("")) {
            result.add(new CatalogOption(true, item.getKey()));
        }
        item.getValue().forEach(priceInfo -> addItem(result, priceInfo));
    }

    @NonNull
    @Override
    public List<CatalogOption> mapList(@Nullable List<PriceInfo> priceInfos) {
        List<CatalogOption> result = new ArrayList<>();
        if (priceInfos == null) {
            return result;
        }
        com.annimon.stream.Stream.of(
                com.annimon.stream.Stream.of(priceInfos)
                        .collect(Collectors.groupingBy(PriceInfo::getFormattedPrice, LinkedHashMap::new, Collectors.toList())).entrySet()
        ).forEach(item -> addSection(result, item));

        return result;
    }

    @NonNull
    @Override
    public CatalogOption map(@NonNull PriceInfo priceInfo) {
        String price;

        // Same two cases as CatalogMapper.formatPriceText. A zero price with no currency gives
        // "label unit" or just the unit. Otherwise the text is the currency (or the price when the
        // currency is blank), then the label and the unit, e.g. "EUR ab kg".
        if (priceInfo.getPrice() == 0.0 && (priceInfo.getCurrency() == null || priceInfo.getCurrency().length() <= 0)) {
            if (!PriceHtmlUtils.isNullOrEmpty(priceInfo.getLabel())) {
                price = String.format(Locale.getDefault(), "%s %s", priceInfo.getLabel(), priceInfo.getUnit());
            } else {
                price = priceInfo.getUnit();
            }
        } else {
            price = String.format(Locale.getDefault(), "%s %s %s", priceInfo.getCurrency() != null && priceInfo.getCurrency() != "" && priceInfo.getCurrency().trim().length() > 0 ? priceInfo.getCurrency() : priceInfo.getPrice(),
                    priceInfo.getLabel(), priceInfo.getUnit());
        }

        // false marks a regular option; the headers built in addSection pass true.
        return new CatalogOption(false, price);
    }
}
