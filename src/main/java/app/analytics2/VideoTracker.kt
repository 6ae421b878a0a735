package app.analytics2

import com.adobe.marketing.mobile.Media
import com.adobe.marketing.mobile.MediaTracker

/**
 * The tracker is created once, when this object is first used; if it is null, every video call
 * below does nothing, while trackAssetClick still sends its action.
 */
object VideoTracker {

    // Initialize the MediaTracker instance from the Adobe Marketing SDK
    private val mediaTracker: MediaTracker? = Media.createTracker()

    // Call this method when the video is closed
    @JvmStatic
    fun closeVideo() {
        mediaTracker?.trackSessionEnd()
    }

    // Method to track when an asset is clicked, passing the asset ID
    @JvmStatic
    fun trackAssetClick(assetId: String?) {
        // A null asset ID sends no event at all.
        assetId ?: return  // If assetId is null, exit the method early

        val contextData = AnalyticsTracker.createContextData()
        contextData["e_asset_click"] = "1"  // Mark the asset click event
        contextData["ev_assetid"] = assetId
        AnalyticsTracker.trackAction("e_asset_click", contextData)
    }

    // Method to start video tracking, providing the video name and length
    @JvmStatic
    fun startVideo(name: String, length: Double, currentPlaybackTime: Double) {
        mediaTracker?.let { tracker ->
            // Create a media object for tracking
            val mediaObj = Media.createMediaObject(
                name,                    // Video name
                name,                    // Media id (same as video name)
                length,                  // Video length
                "vod",                   // Stream type
                Media.MediaType.Video    // Video media type
            )

            // Prepare the context data (video length)
            val contextData = hashMapOf<String, String>()
            // The length is sent in its Double text form, for example 90.0 for a 90-second video.
            contextData["length"] = length.toString()

            // Track the start of the video session
            tracker.trackSessionStart(mediaObj, contextData)
        }
    }

    // Call this method to track when the video ends
    @JvmStatic
    fun endVideo() {
        mediaTracker?.trackComplete()
    }

    // Call this method to abort tracking the video
    @JvmStatic
    fun abortVideo() {
        mediaTracker?.trackSessionEnd()
    }
}
