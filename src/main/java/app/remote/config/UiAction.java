/*
 * Gson mapping of a "launch" string and a "display-dialog" flag. SerializedName maps that
 * hyphenated key onto displayDialog.
 */
package app.remote.config;

import com.google.gson.annotations.SerializedName;

public class UiAction {

    @SerializedName("launch")
    String launch;

    @SerializedName("display-dialog")
    boolean displayDialog;

    public String getLaunch() {
        return launch;
    }

    public boolean getDisplayDialog() {
        return displayDialog;
    }

}
