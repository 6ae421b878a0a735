/*
 * Turns a ThreeSixtyImageSet into a list of strings, one per image and in the set's image order,
 * each built by buildPrefixedValue from the set's base URL, that image's URL and the set's
 * dimensions.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper;

import product.model.Image;
import product.model.ThreeSixtyImageSet;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class PrefixedStringListMapper extends BaseDataMapper<ThreeSixtyImageSet, List<String>> {

    @Inject
    public PrefixedStringListMapper() {
    }

    /**
     * Concatenates base URL, image URL and dimensions in that order, leaving out the base URL or
     * dimensions when null; base B, image U and dimensions D give BUD, and with no base the result
     * is UD.
     */
    private static String buildPrefixedValue(ThreeSixtyImageSet set, Image image) {
        String imageValue = "";
        if (set.getBaseUrl() != null) {
            imageValue += set.getBaseUrl();
        }
        imageValue += image.getUrl();
        if (set.getDimensions() != null) {
            imageValue += set.getDimensions();
        }
        return imageValue;
    }

    @NonNull
    @Override
    public List<String> map(@NonNull ThreeSixtyImageSet data) {
        // A null image list maps to the immutable Collections.emptyList().
        if (data.getImages() == null) return Collections.emptyList();
        return Stream.of(data.getImages())
                .map(image -> buildPrefixedValue(data, image))
                 .toList();
    }
}
