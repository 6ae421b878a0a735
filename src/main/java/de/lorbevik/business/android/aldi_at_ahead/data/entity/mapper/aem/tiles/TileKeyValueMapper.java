/*
 * Reduces a screen response to a flat key/value map. IOS entries are dropped, then the first
 * ANDROID entry is chosen, or failing that the first entry with values. Each element of the chosen
 * entry's values contributes only its first key and that key's value.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles;

import aemscreen.AemContentEntity;
import aemscreen.AemScreenResponseEntity;

import androidx.annotation.NonNull;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class TileKeyValueMapper extends BaseDataMapper<AemScreenResponseEntity, Map<String, String>> {

    private static final String ACCEPTED_DESCRIPTION = "ANDROID";
    private static final String IGNORE_DESCRIPTION = "IOS";

    @Inject
    public TileKeyValueMapper() {
    }

    @Override
    @NonNull
    public Map<String, String> map(@NonNull AemScreenResponseEntity screenResponseEntity) {

        // Both lookups below search this filtered list, so an IOS entry is never picked, even as
        // the fallback.
        List<AemContentEntity> itemElements = Stream.of(screenResponseEntity.getContent().getItems())
                .filterNot(content -> isIosDescription(content))
                .toList();

        // Prefer the Android entry, otherwise the first entry that has values
        AemContentEntity androidContent = Stream.of(itemElements)
                .filter(content -> isAndroidDescription(content))
                .findFirst()
                .orElse(null);

        if (androidContent == null) {
            androidContent = Stream.of(itemElements)
                    .filter(content -> hasValues(content))
                    .findFirst()
                    .orElse(null);
        }

        // The values check is repeated because a found Android entry may have null values. For
        // example, with items [IOS, ANDROID without values, another platform with values], the
        // result is an empty map, because the fallback search only runs when no Android entry
        // exists.
        if (androidContent == null || !hasValues(androidContent)) {
            return new HashMap<>();
        }
        return Stream.of(androidContent.getValues()).collect(Collectors.toMap(values -> firstKey(values),
                values -> firstValue(values)));


    }

    private static boolean isIosDescription(AemContentEntity aemContentEntity) {
        return IGNORE_DESCRIPTION.equals(aemContentEntity.getPlatform());
    }

    private static boolean isAndroidDescription(AemContentEntity aemContentEntity) {
        return ACCEPTED_DESCRIPTION.equals(aemContentEntity.getPlatform());
    }

    private static boolean hasValues(AemContentEntity aemContentEntity) {
        return aemContentEntity.getValues() != null;
    }

    /**
     * Relies on the map's iteration order, so with several keys the chosen one depends on the map
     * type; an empty map makes next() throw NoSuchElementException.
     */
    private static String firstKey(Map<String, String> map) {
        return map.keySet().iterator().next();
    }

    private static String firstValue(Map<String, String> map) {
        return map.get(map.keySet().iterator().next());
    }
}
