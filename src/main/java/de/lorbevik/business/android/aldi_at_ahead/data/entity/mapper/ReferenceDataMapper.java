/*
 * Converts a social media channel entity into a SocialMediaLink holding its code and URL; it needs
 * no injected dependencies.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.SocialMediaLink;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import product.model.SocialMediaChannel;

import javax.inject.Inject;

/**
 * Maps a reference entity to the domain model.
 */
public class ReferenceDataMapper extends BaseDataMapper<SocialMediaChannel, SocialMediaLink> {

    @Inject
    public ReferenceDataMapper() {
    }

    @NonNull
    @Override
    public SocialMediaLink map(@NonNull SocialMediaChannel channelEntity) {
        // Both fields get an empty-string default through firstNonNull, with code first and URL
        // second.
        return new SocialMediaLink(
                ValueUtils.firstNonNull(channelEntity.getCode(), ""),
                ValueUtils.firstNonNull(channelEntity.getUrl(), "")
        );
    }
}
