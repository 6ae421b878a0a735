/*
 * Gson-mapped page type: a "definitions" object parsed into a ScreenList, and a "functionality"
 * string. Absent keys leave either field null.
 */
package app.remote.config;

import com.google.gson.annotations.SerializedName;

public class PageType {

    @SerializedName("definitions")
    ScreenList definitions;

    public ScreenList getDefinitions() {
        return definitions;
    }

    @SerializedName("functionality")
    private String functionality;

    public String getFunctionality() {
        return functionality;
    }

}
