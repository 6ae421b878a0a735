/*
 * Gson-mapped response carrying a status code and a timestamp; only the timestamp has a getter.
 */
package app.model4;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class StatusResponse {

    @SerializedName("statusCode")
    private String statusCode;

    @SerializedName("timestamp")
    private String timeStamp;

    @Nullable
    public String getTimeStamp() {
        return timeStamp;
    }
}
