/*
 * Gson root for the "page_type" array. The list starts empty, so an absent key yields no entries.
 */
package app.remote.config;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PageTypeList {

    @SerializedName("page_type")
    ArrayList<PageType> pageTypes = new ArrayList<>();

    public ArrayList<PageType> getPageTypes() {
        return pageTypes;
    }
}
