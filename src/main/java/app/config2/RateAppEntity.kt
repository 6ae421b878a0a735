/*
 * Holds the rate-app prompt settings that Gson reads from JSON. Each property takes its value from
 * the key in its SerializedName annotation, not from its Kotlin name, so renaming a property
 * leaves the JSON mapping unchanged.
 */
package app.config2

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and Gson builds
 * through it. Keys missing from the JSON stay as empty strings or false. The criteria values
 * arrive as strings, so callers must parse them.
 */
data class RateAppEntity(
    @SerializedName("criteriaCondition")
    val criteriaCondition: String ="",
    @SerializedName("criteriaNumOfAction")
    val criteriaNumOfAction: String ="",
    @SerializedName("enableRateApp")
    val isEnableRateApp: Boolean =false,
    @SerializedName("message")
    val message: String ="",
    @SerializedName("enableIosRateApp")
    val isEnableIosRateApp: Boolean =false,
    @SerializedName("enableAndroidRateApp")
    val isEnableAndroidRateApp: Boolean =false,
    @SerializedName("criteriaDaysLastDisplay")
    val criteriaDaysLastDisplay: String ="",
    @SerializedName("criteriaDaysLastInstallation")
    val criteriaDaysLastInstallation: String ="",
    @SerializedName("doNotAskAgain")
    val isDoNotAskAgain: Boolean =false,
    @SerializedName("successfullCheckoutPopup")
    val isSuccessfullCheckoutPopup: Boolean =false,
    @SerializedName("newsletterRegistrationPopup")
    val isNewsletterRegistrationPopup: Boolean =false,
    @SerializedName("favouriteStorePopup")
    val isFavouriteStorePopup: Boolean =false,
    @SerializedName("recipeSavedPopup")
    val isRecipeSavedPopup: Boolean =false,
    @SerializedName("productSavedPopup")
    val isProductSavedPopup: Boolean =false,
    @SerializedName("socialSharePopup")
    val isSocialSharePopup: Boolean =false
)
