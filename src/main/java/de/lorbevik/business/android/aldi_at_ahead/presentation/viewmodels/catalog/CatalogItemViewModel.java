package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog;

import androidx.annotation.NonNull;

/**
 * One entry of an indexed catalog list: a numbered item, or a section header (order 0).
 */
public class CatalogItemViewModel {

    private final int order;
    @NonNull
    private final String text;
    private final boolean header;

    public CatalogItemViewModel(int order, @NonNull String text, boolean header) {
        this.order = order;
        this.text = text;
        this.header = header;
    }

    public int getOrder() {
        return order;
    }

    @NonNull
    public String getText() {
        return text;
    }

    public boolean isHeader() {
        return header;
    }
}
