/*
 * Pairs a name with an integer index, which Gson writes under the keys name and index.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import com.google.gson.annotations.SerializedName;

public class NamedIndexRequest {
    @SerializedName("name")
    private String name;

    @SerializedName("index")
    private int index;

    public NamedIndexRequest(String name, int index) {
        this.name = name;
        this.index = index;
    }

}
