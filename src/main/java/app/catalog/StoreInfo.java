/*
 * Holds a store's id, name, address and phone. EMPTY is one shared instance with four empty
 * strings, which PriceInfo and ProductDetails fall back on.
 */
package app.catalog;

public class StoreInfo {
    public static StoreInfo EMPTY = new StoreInfo("", "" , "", "");
    private final String id;
    private String name;
    private final String address;
    private final String phone;

    public StoreInfo(final String id, final String name, final String address, final String phone) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.phone = phone;
    }

    public String getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * The only mutator. id, address and phone are final, so name is the one field that can change
     * after construction.
     */
    public void setName(final String name) {
        this.name = name;
    }

}
