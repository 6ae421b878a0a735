package app.share.staging

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.internal.Utility
import java.io.File
import java.io.FileNotFoundException

object ImageStagingRequests {
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun stageImageUpload(
        accessToken: AccessToken?,
        imageUri: Uri,
        callback: GraphRequest.Callback?,
    ): GraphRequest {
        val imagePath = imageUri.path
        return if (Utility.isFileUri(imageUri) && imagePath != null) {
            val imageFile = File(imagePath)
            stageFileUpload(accessToken, imageFile, callback)
        } else if (Utility.isContentUri(imageUri)) {
            // Content Uris are handed over unopened with a fixed image/png type; only file Uris
            // are opened here.
            val file = GraphRequest.ParcelableResourceWithMimeType(imageUri, "image/png")
            val parameters = Bundle(1)
            parameters.putParcelable("file", file)
            GraphRequest(
                accessToken,
                "me/staging_resources",
                parameters,
                HttpMethod.POST,
                callback,
            )
        } else {
            throw FacebookException("The image Uri must be either a file:// or content:// Uri")
        }
    }

    /**
     * Creates a Request that will stage an image.
     *
     * @param accessToken
     * The access token to use.
     * @param file
     * The image on disk to upload.
     * @param callback
     * a callback that will be called when the request is completed to handle success
     * or error conditions.
     *
     * @return a new Request that is ready to execute.
     */
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun stageFileUpload(
        accessToken: AccessToken?,
        file: File?,
        callback: GraphRequest.Callback?,
    ): GraphRequest {
        // Opening happens now, so a missing or unreadable file throws FileNotFoundException when
        // the request is built, not when it runs.
        val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        val attachment = GraphRequest.ParcelableResourceWithMimeType(descriptor, "image/png")
        // Capacity one, as the upload is the request's only parameter.
        val params = Bundle(1)
        params.putParcelable("file", attachment)
        return GraphRequest(
            accessToken,
            "me/staging_resources",
            params,
            HttpMethod.POST,
            callback,
        )
    }
}
