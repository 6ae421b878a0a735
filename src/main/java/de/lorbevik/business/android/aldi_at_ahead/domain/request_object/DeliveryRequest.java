/*
 * Carries a delivery code, a list of additional service names and an optional pin code, all fixed
 * by the constructor and read through getters.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;

import java.util.List;

public class DeliveryRequest {

    @NonNull
    private String code;

    @NonNull
    private List<String> additionalServices;

    /**
     * This flag is stored independently of pinCode, and the constructor does not check that the
     * two agree.
     */
    private boolean hasPinCode;

    private String pinCode;

    public DeliveryRequest(@NonNull String code, @NonNull List<String> additionalServices, boolean hasPinCode, String pinCode) {
        this.code = code;
        this.additionalServices = additionalServices;
        this.hasPinCode = hasPinCode;
        this.pinCode = pinCode;
    }

    @NonNull
    public List<String> getAdditionalServices() {
        return additionalServices;
    }

    @NonNull
    public String getCode() {
        return code;
    }

    @NonNull
    public String getPinCode() {
        return pinCode;
    }

    public boolean hasPinCode() {
        return hasPinCode;
    }
}
