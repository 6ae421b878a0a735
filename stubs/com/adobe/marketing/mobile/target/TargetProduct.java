// Stand-in for com.adobe.marketing.mobile.target.TargetProduct (Adobe Target SDK, not served).
package com.adobe.marketing.mobile.target;

public class TargetProduct {
    private final String id;
    private final String categoryId;

    public TargetProduct(final String id, final String categoryId) {
        this.id = id;
        this.categoryId = categoryId;
    }

    public String getId() {
        return id;
    }

    public String getCategoryId() {
        return categoryId;
    }
}
