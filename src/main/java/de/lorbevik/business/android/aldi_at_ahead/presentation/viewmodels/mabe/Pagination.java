/*
 * Immutable paging values, set once in the constructor and kept exactly as passed.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe;

/**
 * Paging state of a listing, copied from the response's page info.
 */
public class Pagination {

    /**
     * No range check is made, so an empty result is stored with whatever page counts the caller
     * supplies.
     */
    private final int currentPage;
    private final int pageSize;
    private final String sort;
    private final int totalPages;
    private final int totalResults;

    public Pagination(int currentPage, int pageSize, String sort, int totalPages, int totalResults) {
        this.currentPage = currentPage;
        this.pageSize = pageSize;
        this.sort = sort;
        this.totalPages = totalPages;
        this.totalResults = totalResults;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getTotalResults() {
        return totalResults;
    }
}
