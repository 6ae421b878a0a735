/*
 * Gson model of the text blocks that describe dropship delivery; each description maps from one
 * snake_case key and is read through its own getter.
 */
package app.delivery;

import com.google.gson.annotations.SerializedName;

public class DropshipDeliveryInfo {

    @SerializedName("from_and_to_description")
    private String fromAndToDescription;

    @SerializedName("from_description")
    private String fromDescription;

    /**
     * Filled during deserialization along with resourceType, but neither has a getter here.
     */
    @SerializedName("lastModified")
    private Long lastModified;

    @SerializedName("intermediate_description")
    private String intermediateDescription;

    @SerializedName("introductive_description")
    private String introductiveDescription;

    /**
     * The JSON key is plannery_description while the field and getter use plannearyDescription.
     * Renaming the field keeps the mapping because the annotation fixes the key, but editing the
     * key string breaks it.
     */
    @SerializedName("plannery_description")
    private String plannearyDescription;

    @SerializedName("resourceType")
    private String resourceType;

    public String getFromAndToDescription() {
        return fromAndToDescription;
    }

    public String getFromDescription() {
        return fromDescription;
    }

    public String getIntermediateDescription() {
        return intermediateDescription;
    }

    public String getIntroductiveDescription() {
        return introductiveDescription;
    }

    public String getPlannearyDescription() {
        return plannearyDescription;
    }
}
