/*
 * Holds one customer's profile values (opt-in flags, address parts, language, birthday and a
 * token), set once by the constructor and read back through getters. Nothing in the class changes
 * a field after the constructor has run.
 */
package app.consent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CustomerProfile {

    /**
     * Returned unchanged by getToken; the class never checks it for emptiness or format.
     */
    @NonNull
    private String token;
    @Nullable
    private String title;
    @Nullable
    private String middleName;
    /**
     * The three consent flags are independent; each is stored as passed and read by its own
     * is-getter, with no rule linking them.
     */
    private boolean marketingOptIn;
    private boolean emailOptIn;
    private boolean smsOptIn;
    @NonNull
    private String city;
    @NonNull
    private String zipCode;
    @Nullable
    private String houseNumber;
    @NonNull
    private String country;
    @NonNull
    private String language;
    /**
     * Kept as a String; the class does no parsing or date check.
     */
    @NonNull
    private String birthday;
    /**
     * These three carry no nullability annotation, so their getters may return null.
     */
    private String address2;
    private String company;
    private String reference;

    /**
     * The argument order differs from the field order: country comes before houseNumber, and
     * address2, company and reference come last. Swapping two neighbouring String arguments still
     * compiles and silently mixes up the fields.
     */
    public CustomerProfile(@NonNull String token, @NonNull String title, @NonNull String middleName, boolean marketingOptIn, boolean emailOptIn, boolean smsOptIn, @NonNull String city, @NonNull String zipCode, @NonNull String country, @Nullable String houseNumber, @NonNull String language, @NonNull String birthday, String address2, String company, String reference) {
        this.token = token;
        this.title = title;
        this.middleName = middleName;
        this.marketingOptIn = marketingOptIn;
        this.emailOptIn = emailOptIn;
        this.smsOptIn = smsOptIn;
        this.city = city;
        this.zipCode = zipCode;
        this.houseNumber = houseNumber;
        this.country = country;
        this.language = language;
        this.birthday = birthday;
        this.address2 = address2;
        this.company = company;
        this.reference = reference;
    }

    @Nullable
    public String getMiddleName() {
        return middleName;
    }

    @NonNull
    public String getCountry() {
        return country;
    }

    @NonNull
    public String getCity() {
        return city;
    }

    @NonNull
    public String getBirthday() {
        return birthday;
    }

    @NonNull
    public String getZipCode() {
        return zipCode;
    }

    @NonNull
    public String getLanguage() {
        return language;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public String getCompany() {
        return company;
    }

    @Nullable
    public String getHouseNumber() {
        return houseNumber;
    }

    public String getAddress2() {
        return address2;
    }

    public String getReference() {
        return reference;
    }

    @NonNull
    public String getToken() {
        return token;
    }

    public boolean isEmailOptIn() {
        return emailOptIn;
    }

    public boolean isSmsOptIn() {
        return smsOptIn;
    }

    public boolean isMarketingOptIn() {
        return marketingOptIn;
    }
}
