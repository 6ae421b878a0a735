/*
 * Maps a MultiLanguageEntity into a MultiLanguageModel. The enable flag falls back to FALSE, and
 * the language list entities go through the injected LanguageMapper via
 * ValueUtils.mapListOrDefault with an empty list as the default. ConfigurationMapper uses this
 * mapper for its multi-language argument.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration;

import static de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils.firstNonNull;
import static java.lang.Boolean.FALSE;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import app.config.MultiLanguageModel;
import app.config2.MultiLanguageEntity;

import java.util.Collections;

import javax.inject.Inject;

public class LanguageConfigMapper extends BaseDataMapper<MultiLanguageEntity, MultiLanguageModel> {

    /**
     * Set only by the injected constructor and used only in map for the language list entries.
     */
    private LanguageMapper multiLanguageListDataMapper;

    @Inject
    public LanguageConfigMapper(LanguageMapper multiLanguageListDataMapper) {
        this.multiLanguageListDataMapper = multiLanguageListDataMapper;
    }

    @Override
    @NonNull
    public MultiLanguageModel map(@NonNull MultiLanguageEntity data) {
        return new MultiLanguageModel(
                firstNonNull(data.isEnableMultiLang(), FALSE),
                ValueUtils.mapListOrDefault(multiLanguageListDataMapper, data.getLanguageListEntities(), Collections.emptyList())
        );
    }
}
