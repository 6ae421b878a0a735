/*
 * Gson maps the response's "errors" and "data" arrays into this class. Only data can be read, and
 * getData returns null when that key was absent.
 */
package app.network.dto;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemsResponse {

    @SerializedName("errors")
    private List<Object> errors;

    @SerializedName("data")
    private List<LinkItem> data;

    @Nullable
    public List<LinkItem> getData() {
        return data;
    }
}
