/*
 * Gson request body for one preference change. The constructor sets all five fields, and
 * @SerializedName fixes the JSON keys; for example, doINeeded is written as doiNeeded.
 */
package app.consent;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class PreferenceRequest {

    @NonNull

    @SerializedName("preferenceID")
    private String preferenceId;
    @SerializedName("source")
    @NonNull
    private String source;
    @SerializedName("preferenceOptin")
    private boolean preferenceOptin;
    @SerializedName("remoteAddress")
    private String remoteAddress;
    /**
     * The class has no getters, so these values leave the object only through serialization.
     */
    @SerializedName("doiNeeded")
    private boolean doINeeded;

    public PreferenceRequest(@NonNull String preferenceId, @NonNull String source, boolean preferenceOptin, String remoteAddress, boolean doINeeded) {
        this.preferenceId = preferenceId;
        this.source = source;
        this.preferenceOptin = preferenceOptin;
        this.remoteAddress = remoteAddress;
        this.doINeeded = doINeeded;
    }
}
