/*
 * Holds a store's identifier, name, phone and postal address as strings set once through the
 * constructor. The class has getters but no setters, so the values stay as constructed.
 */
package app.model5;

import androidx.annotation.NonNull;

public class StoreAddress {

    @NonNull
    private String storeId;

    @NonNull
    private String name;

    @NonNull
    private String phone;

    @NonNull
    private String street;

    @NonNull
    private String zipCode;

    @NonNull
    private String city;

    @NonNull
    private String country;

    /**
     * All seven parameters are Strings, so the compiler cannot catch two arguments passed in
     * swapped order. Callers must follow the order storeId, name, phone, street, zipCode, city,
     * country.
     */
    public StoreAddress(@NonNull String storeId,
                        @NonNull String name,
                        @NonNull String phone,
                        @NonNull String street,
                        @NonNull String zipCode,
                        @NonNull String city,
                        @NonNull String country) {
        this.storeId = storeId;
        this.name = name;
        this.phone = phone;
        this.street = street;
        this.zipCode = zipCode;
        this.city = city;
        this.country = country;
    }

    @NonNull
    public String getStreet() {
        return street;
    }

    @NonNull
    public String getCountry() {
        return country;
    }

    @NonNull
    public String getZipCode() {
        return zipCode;
    }

    @NonNull
    public String getCity() {
        return city;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getPhone() {
        return phone;
    }
}
