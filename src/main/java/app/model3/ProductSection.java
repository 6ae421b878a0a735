/*
 * Groups a ProductInfo header with its list of ItemResult entries and a total, all fixed at
 * construction. Getters return the header and the list as stored.
 */
package app.model3;

import java.util.List;

public class ProductSection {

    private ProductInfo header;
    private List<ItemResult> items;
    private Long total;

    public ProductSection(ProductInfo header, List<ItemResult> items, Long total) {
        this.header = header;
        this.items = items;
        this.total = total;
    }

    public ProductInfo getHeader() {
        return header;
    }

    public List<ItemResult> getItems() {
        return items;
    }
}
