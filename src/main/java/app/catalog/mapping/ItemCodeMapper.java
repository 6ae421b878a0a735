/*
 * Maps each ArticleInfo to its description text, unchanged.
 */
package app.catalog.mapping;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.ArticleInfo;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;

import javax.inject.Inject;

public class ItemCodeMapper extends BaseMapper<ArticleInfo, String> {


    @Inject
    public ItemCodeMapper() {
    }

    @NonNull
    @Override
    public String map(@NonNull ArticleInfo articleInfo) {
        return articleInfo.getDescription();
    }
}
