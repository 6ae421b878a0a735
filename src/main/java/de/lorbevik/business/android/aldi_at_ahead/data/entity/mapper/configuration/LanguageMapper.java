/*
 * Maps one MultiLanguageListEntity into an AddressResponse carrying the language code, language
 * label, title label and save CTA label, each with an empty string fallback; LanguageConfigMapper
 * hands it to mapListOrDefault for its language list.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration;

import static de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils.firstNonNull;

import app.config.AddressResponse;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper;

import app.config2.MultiLanguageListEntity;

import javax.inject.Inject;

public class LanguageMapper extends BaseDataMapper<MultiLanguageListEntity, AddressResponse> {

    @Inject
    public LanguageMapper() {
    }

    @Override
    @NonNull
    public AddressResponse map(@NonNull MultiLanguageListEntity data) {
        return new AddressResponse(
                firstNonNull(data.getLanguageCode(), ""),
                firstNonNull(data.getLanguageLabel(), ""),
                firstNonNull(data.getTitleLabel(), ""),
                firstNonNull(data.getSaveCtaLabel(), ""));
    }
}
