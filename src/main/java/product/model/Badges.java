/*
 * Groups Badge lists by where they appear, each list filled by Gson from its own JSON key. Any
 * list can be null when its key is absent, so callers check each one separately.
 */
package product.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Badges {

    /**
     * The Java names of the bottom, middle and top fields drop the "Side" suffix their keys keep.
     * The annotation string, not the field name, decides the mapping, so renaming a field is
     * harmless but editing the string stops that list from being read.
     */
    @SerializedName("badgesOnBottomSide")
    private List<Badge> badgesOnBottom;

    @SerializedName("badgesOnLeftSide")
    private List<Badge> badgesOnLeftSide;

    @SerializedName("badgesOnMiddleSide")
    private List<Badge> badgesOnMiddle;

    @SerializedName("badgesOnRightSide")
    private List<Badge> badgesOnRightSide;

    @SerializedName("badgesOnTopSide")
    private List<Badge> badgesOnTop;

    @SerializedName("badgesOnTopLeft")
    private List<Badge> badgesOnTopLeft;

    @SerializedName("badgesWithinProductDescriptionScreen")
    private List<Badge> badgesWithinProductDescriptionScreen;

    public List<Badge> getBadgesOnBottom() {
        return badgesOnBottom;
    }

    public List<Badge> getBadgesOnLeftSide() {
        return badgesOnLeftSide;
    }

    public List<Badge> getBadgesOnMiddle() {
        return badgesOnMiddle;
    }

    public List<Badge> getBadgesOnRightSide() {
        return badgesOnRightSide;
    }

    public List<Badge> getBadgesOnTop() {
        return badgesOnTop;
    }

    public List<Badge> getBadgesOnTopLeft() {
        return badgesOnTopLeft;
    }

    public List<Badge> getBadgesWithinProductDescriptionScreen() {
        return badgesWithinProductDescriptionScreen;
    }


}
