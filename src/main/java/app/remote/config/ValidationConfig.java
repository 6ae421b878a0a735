/*
 * Gson wrapper holding the "ui" object, parsed as a UiAction.
 */
package app.remote.config;

import com.google.gson.annotations.SerializedName;

public class ValidationConfig {

    @SerializedName("ui")
    UiAction ui;

    public UiAction getUi() {
        return ui;
    }
}
