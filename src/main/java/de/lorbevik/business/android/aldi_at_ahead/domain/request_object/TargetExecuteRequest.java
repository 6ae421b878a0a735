/*
 * Nests three request objects into one JSON body; Gson writes them under the keys context,
 * property and execute, and by default leaves out any that is null.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import com.google.gson.annotations.SerializedName;

public class TargetExecuteRequest {

    @SerializedName("context")
    private TrackingRequest context;

    @SerializedName("property")
    private TokenRequest property;

    @SerializedName("execute")
    private MboxesRequest execute;

    public TargetExecuteRequest(TrackingRequest context, TokenRequest property, MboxesRequest execute) {
        this.context = context;
        this.property = property;
        this.execute = execute;
    }

}
