/*
 * Declares four video-tracking hooks keyed by a video id: start, close, abort and end, the last
 * three besides close carrying Double playback values.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo

interface ProductVideoCallback {

    fun trackVideoStart(id: String, length: Double, currentPlaybackTime: Double)

    fun trackVideoClose(id: String)

    fun trackVideoAbort(id: String, value: Double)

    fun trackVideoEnd(id: String, currentTime: Double)
}
