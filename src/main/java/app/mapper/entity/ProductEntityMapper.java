/*
 * Maps a my-list suggestion entry to a MyListSuggestion by copying its code, marketing name and
 * main image.
 */
package app.mapper.entity;

import app.mylist.model.MyListSuggestion;
import app.mylist.suggestions.MyListSuggestionEntryEntity;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper;

import javax.inject.Inject;

public class ProductEntityMapper extends BaseDataMapper<MyListSuggestionEntryEntity, MyListSuggestion> {

    @Inject
    public ProductEntityMapper() {
        super();
    }

    /**
     * Values pass through unchanged, so null fields on the entry stay null in the suggestion.
     */
    @NonNull
    @Override
    public MyListSuggestion map(@NonNull MyListSuggestionEntryEntity suggestionEntry) {
        return new MyListSuggestion(
                suggestionEntry.getCode(),
                suggestionEntry.getMarketingName(),
                suggestionEntry.getMainImage());
    }

}
