/*
 * Gson holder for a "screens" array of ScreenConfig entries. It is empty rather than null when the
 * key is missing.
 */
package app.remote.config;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ScreenList {

    @SerializedName("screens")
    ArrayList<ScreenConfig> screens = new ArrayList<>();

    public ArrayList<ScreenConfig> getScreens() {
        return screens;
    }

}
