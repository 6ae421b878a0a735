/*
 * Gson mapping of one screen component: name, display flag, cta_action, externalPDPLink,
 * additional_validation_rule flag and nested validation settings. Keys missing from the JSON leave
 * the booleans false and the other fields null.
 */
package app.remote.config;

import com.google.gson.annotations.SerializedName;

public class ScreenComponent {

    @SerializedName("name")
    String name;
    @SerializedName("display")
    boolean display;

    @SerializedName("cta_action")
    String ctaAction;

    public String getName() {
        return name;
    }

    @SerializedName("externalPDPLink")
    String externalPdpLink;

    public String getExternalPdpLink() {
        return externalPdpLink;
    }

    public String getCtaAction() {
        return ctaAction;
    }

    @SerializedName("additional_validation_rule")
    boolean additionalValidationRule;

    @SerializedName("validation")
    ValidationConfig validation;

    public ValidationConfig getValidation() {
        return validation;
    }

    public boolean isAdditionalValidationRule() {
        return additionalValidationRule;
    }

    public boolean isDisplay() {
        return display;
    }
}
