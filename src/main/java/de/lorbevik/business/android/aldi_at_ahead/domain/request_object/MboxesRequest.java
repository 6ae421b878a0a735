/*
 * Wraps an array of named index requests so Gson writes it under the JSON key "mboxes".
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import com.google.gson.annotations.SerializedName;

public class MboxesRequest {

    @SerializedName("mboxes")
    private NamedIndexRequest[] mboxes;

    public MboxesRequest(NamedIndexRequest[] mboxes) {
        this.mboxes = mboxes;
    }
}
