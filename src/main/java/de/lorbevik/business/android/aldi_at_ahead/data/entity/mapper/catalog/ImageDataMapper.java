/*
 * Copies an Image's alt text, format, gallery index, image type and URL into an ArticleInfo. Null
 * text becomes an empty string and a null gallery index becomes -1.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog;

import static de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils.firstNonNull;

import androidx.annotation.NonNull;

import product.model.Image;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.ArticleInfo;

import javax.inject.Inject;

/**
 * Class for Mapping {@link Image} to {@link ArticleInfo}
 */

public class ImageDataMapper extends BaseDataMapper<Image, ArticleInfo> {

    /**
     * Has no state, so the injector builds it without arguments.
     */
    @Inject
    public ImageDataMapper() { }

    @NonNull
    @Override
    public ArticleInfo map(@NonNull Image input) {
        // Arguments are positional, so their order must follow the ArticleInfo constructor.
        return new ArticleInfo(
                firstNonNull(input.getAltText(), ""),
                firstNonNull(input.getFormat(), ""),
                firstNonNull(input.getGalleryIndex(), -1),
                firstNonNull(input.getImageType(), ""),
                firstNonNull(input.getUrl(), "")
        );
    }
}
