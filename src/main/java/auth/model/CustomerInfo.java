/*
 * Customer part of a login reply as Gson reads it: an email and two flags held as Boolean, which
 * stay null when their keys are absent.
 */
package auth.model;

import com.google.gson.annotations.SerializedName;

public class CustomerInfo {
    @SerializedName("email")
    private String email;
    @SerializedName("isSocialUser")
    private Boolean isSocialUser;
    @SerializedName("isValidCustomer")
    private Boolean isValidCustomer;

    public String getEmail() {
        return email;
    }

    public Boolean getIsSocialUser() {
        return isSocialUser;
    }

    public Boolean getIsValidCustomer() {
        return isValidCustomer;
    }
}
