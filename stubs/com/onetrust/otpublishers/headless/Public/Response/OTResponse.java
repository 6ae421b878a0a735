// Stand-in for com.onetrust.otpublishers.headless.Public.Response.OTResponse (OneTrust CMP native SDK, not served).
package com.onetrust.otpublishers.headless.Public.Response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Only the data has a getter here; the SDK's class also exposes the type, code and message.
 */
public class OTResponse {
    private final String responseType;
    private final int responseCode;
    private final String responseMessage;
    private final String responseData;

    public OTResponse(@NonNull String responseType, int responseCode, @NonNull String responseMessage,
            @Nullable String responseData) {
        this.responseType = responseType;
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
        this.responseData = responseData;
    }

    @Nullable
    public String getResponseData() {
        return responseData;
    }

    @NonNull
    @Override
    public String toString() {
        return "OTResponse{responseType=" + responseType + ", responseCode=" + responseCode
                + ", responseMessage=" + responseMessage + ", responseData=" + responseData + "}";
    }
}
