/*
 * Describes the screen a content request comes from: a required tile list and screen value, plus
 * optional product, category and CRM identifiers set through setters. Only the tile list and the
 * optional ids have getters, and the screen value is reachable only inside the package.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;

import app.domain.model.RecordInfo;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AppScreen;

import java.util.List;

/**
 * The object representing the ScreenContext.
 */
public class ScreenContext {

    /**
     * Both fields are final and package-private. They are fixed by the constructor and, unlike the
     * ids below, cannot be reassigned.
     */
    final @NonNull List<RecordInfo> tilesList;
    final @NonNull AppScreen screen;
    private String productId;
    private String categoryId;
    private String crmPK;

    public ScreenContext(@NonNull List<RecordInfo> tilesList, @NonNull AppScreen screen) {
        // crmPK and categoryId start as empty strings, while productId starts as null until
        // setProductId is called.
        this.crmPK = "";
        this.categoryId = "";
        this.tilesList = tilesList;
        this.screen = screen;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public @NonNull String getCrmPK() {
        return crmPK;
    }

    public String getProductId() {
        return productId;
    }

    public @NonNull List<RecordInfo> getTilesList() {
        return tilesList;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCrmPK(@NonNull String crmPK) {
        this.crmPK = crmPK;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
