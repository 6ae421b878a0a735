/*
 * Carries a product's code, name, link, image link and description. The constructor sets all five
 * with no null check and only getters follow. ProductSection uses it as the header of a group of
 * items.
 */
package app.model3;

public class ProductInfo {

    private String code;
    private String name;
    private String url;
    private String imageUrl;
    private String description;

    public ProductInfo(String code,
                       String name,
                       String url,
                       String imageUrl,
                       String description) {
        this.code = code;
        this.name = name;
        this.url = url;
        this.imageUrl = imageUrl;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }


    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCode() {
        return code;
    }
}
