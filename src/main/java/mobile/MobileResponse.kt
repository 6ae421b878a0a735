package mobile

import com.google.gson.annotations.SerializedName

/**
 * A page-service page of the mobile kind (the recipe landing page): its content sits under
 * "content".
 */
data class MobileResponse(
    @SerializedName("content") val content: MobileSession
)
