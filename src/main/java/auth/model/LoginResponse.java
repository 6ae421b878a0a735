/*
 * Gson model of the login reply, mapping each JSON key named in the annotations to a field. It
 * holds the access, refresh and login tokens with their type, a handshake string and a message.
 * The customer and social details are nested in CustomerInfo and SocialInfo objects, and getters
 * return the stored values as read.
 */
package auth.model;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {
    @SerializedName("accessToken")
    private String accessToken;
    @SerializedName("customer")
    private CustomerInfo customer;
    @SerializedName("expiresIn")
    private int expiresIn;
    @SerializedName("loginToken")
    private String loginToken;
    @SerializedName("message")
    private String message;
    @SerializedName("mobileHandshake")
    private String mobileHandshake;
    @SerializedName("refreshToken")
    private String refreshToken;
    @SerializedName("scope")
    private String scope;
    @SerializedName("social")
    private SocialInfo social;
    @SerializedName("tokenType")
    private String tokenType;

    public String getAccessToken() {
        return accessToken;
    }

    public CustomerInfo getCustomer() {
        return customer;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public String getMessage() {
        return message;
    }

    public String getMobileHandshake() {
        return mobileHandshake;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public SocialInfo getSocial() {
        return social;
    }

    public String getTokenType() {
        return tokenType;
    }
}
