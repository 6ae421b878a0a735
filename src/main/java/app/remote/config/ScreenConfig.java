/*
 * Gson mapping of one screen: its "screen_name" and its "component" list. The list stays empty
 * when that key is absent.
 */
package app.remote.config;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ScreenConfig {

    @SerializedName("component")
    public ArrayList<ScreenComponent> components = new ArrayList<>();

    public ArrayList<ScreenComponent> getComponents() {
        return components;
    }

    @SerializedName("screen_name")
    public String screenName;

}
