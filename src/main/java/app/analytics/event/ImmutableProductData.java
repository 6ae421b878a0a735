/*
 * Immutable holder of one nullable product id, created through ProductData.of. Two instances are
 * equal when both ids are null or the ids are equal. It also compares against any ProductData
 * implementation through its getter.
 */
package app.analytics.event;

import androidx.annotation.Nullable;

final class ImmutableProductData extends ProductData {

    @Nullable
    private final Integer productId;

    ImmutableProductData(
            @Nullable Integer productId) {
        this.productId = productId;
    }

    @Nullable
    @Override
    public Integer getProductId() {
        return productId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ProductData) {
            ProductData that = (ProductData) o;
            // A null id matches only another null id. A non-null id uses Integer.equals, which
            // compares values.
            return (this.productId == null
                    ? that.getProductId() == null
                    : this.productId.equals(that.getProductId()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null id hashes to 1000003, since XOR with 0 leaves 1 * 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (productId == null) ? 0 : productId.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "ProductData{"
                + "productId=" + productId
                + "}";
    }

}
