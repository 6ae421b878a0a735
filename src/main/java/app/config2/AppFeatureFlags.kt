/*
 * Holds boolean feature switches that Gson fills from JSON, each matched to its key by
 * @SerializedName rather than by the property name. The public flags have private setters, so
 * other code can only read them. A key missing from the JSON leaves its flag false, because the
 * class has a no-argument constructor that runs the initialisers.
 */
package app.config2

import com.google.gson.annotations.SerializedName

class AppFeatureFlags {
    /**
     * Bound to the hideSocialCommunityUsername key, which does not match the property name, so
     * check the key when reading what true means.
     */
    @SerializedName("hideSocialCommunityUsername")
    var isUserNameAvailable = false
        private set

    @SerializedName("mandatorySocialCommunityUsername")
    var isUserNameMandatoryField = false
        private set

    @SerializedName("mobileAppActivateAnalytics")
    var isMobileAppActivateAnalytics = false
        private set

    @SerializedName("mobileAppActivateBazaarVoice")
    var isMobileAppActivateBazaarVoice = false
        private set

    @SerializedName("loginGoogle")
    var isLoginGoogle = false
        private set

    @SerializedName("loginApple")
    var isLoginApple = false
        private set

    @SerializedName("loginFacebook")
    var isLoginFacebook = false
        private set

    @SerializedName("transactional")
    var isTransactional = false
        private set

    @SerializedName("availabilityNoteForFentevex")
    private var isAvailabilityNoteForFentevex = false


}
