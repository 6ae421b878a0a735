/*
 * One badge asset with its placement area and priority, read by Gson from the annotated keys and
 * grouped into lists by Badges.
 */
package product.model;

import com.google.gson.annotations.SerializedName;

public class Badge {

    @SerializedName("assetCode")
    private String assetCode;

    @SerializedName("assetName")
    private String assetName;

    /**
     * Integer rather than int, so a missing area or priority stays null and must be checked before
     * any numeric comparison.
     */
    @SerializedName("badgeArea")
    private Integer badgeArea;

    @SerializedName("priority")
    private Integer priority;

    public String getAssetCode() {
        return assetCode;
    }

    public String getAssetName() {
        return assetName;
    }

    public Integer getBadgeArea() {
        return badgeArea;
    }

    public Integer getPriority() {
        return priority;
    }

}
