package preiskick

import com.google.gson.annotations.SerializedName

/**
 * The Preiskick category list as the categories call returns it; Gson fills it.
 */
class PreiskickListResponse(
    @SerializedName("groups")
    val groups: List<PreiskickGroup>?
)
