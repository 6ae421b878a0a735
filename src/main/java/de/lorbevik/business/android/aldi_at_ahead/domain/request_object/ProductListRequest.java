/*
 * Request body that sends the given list of product identifier strings under the JSON key
 * "productList", storing the caller's list without copying it.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request-Object for the ProductList
 */
public class ProductListRequest {

    @SerializedName("productList")
    private List<String> productList;

    public ProductListRequest(List<String> productList) {
        this.productList = productList;
    }
}
