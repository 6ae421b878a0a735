/*
 * Keeps screen width, height and density in process-wide fields that updateScreenSize fills from a
 * Context. It converts dp to pixels using the stored density, and maps a MIME type string to a
 * MimeType constant. updateScreenSize has to run before dpToPx, because density starts at 0 and
 * every conversion returns 0 until then.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import android.content.Context
import android.graphics.Point
import android.view.WindowManager
import app.media.MimeType
import kotlin.jvm.JvmStatic

object DisplayUtils {

    private var screenWidth: Int = 0
    private var screenHeight: Int = 0
    private var density: Float = 0.0f

    @JvmStatic
    fun dpToPx(dp: Float): Int {
        // Adding 0.5 before truncating rounds a non-negative result to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5, which truncates to 28.
        return (dp * density + 0.5f).toInt()
    }

    @JvmStatic
    fun getAttachmentType(mimeType: String): MimeType {
        return if (PriceHtmlUtils.isNotNullOrEmpty(mimeType)) {
            // Each check is a case-insensitive substring match, tried in this order, and the first
            // hit wins. If no type matches, or isNotNullOrEmpty rejects the string, the result is
            // UNKNOWN.
            if (mimeType.contains(MimeType.APPLICATION_PDF.mimeType, true)) {
                MimeType.APPLICATION_PDF
            } else if (mimeType.contains(MimeType.IMAGE_JPEG.mimeType, true)) {
                MimeType.IMAGE_JPEG
            } else if (mimeType.contains(MimeType.IMAGE_PNG.mimeType, true)) {
                MimeType.IMAGE_PNG
            } else if (mimeType.contains(MimeType.IMAGE_TIFF.mimeType, true)) {
                MimeType.IMAGE_TIFF
            } else if (mimeType.contains(MimeType.DAM_MIMETYPE.mimeType, true)) {
                MimeType.DAM_MIMETYPE
            } else if (mimeType.contains(MimeType.VIDEO_MP4.mimeType, true)) {
                MimeType.VIDEO_MP4
            } else {
                MimeType.UNKNOWN
            }
        } else {
            MimeType.UNKNOWN
        }
    }

    @JvmStatic
    fun updateScreenSize(context: Context) {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        // The first branch reads the window bounds from currentWindowMetrics; the other reads the
        // default display's size through Display.getSize.
        if (PermissionChecker.isSdkAtLeast30()) {
            val bounds = windowManager.currentWindowMetrics.bounds
            screenWidth = bounds.width()
            screenHeight = bounds.height()
        } else {
            val display = windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)
            screenWidth = size.x
            screenHeight = size.y
        }

        density = context.resources.displayMetrics.density
    }
}
