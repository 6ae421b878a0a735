package app.network2

import android.os.Build

/**
 * Accessor helper to supply us with build tags and API version level details.
 */
object BuildInfo {

    /**
     * Custom getters read the platform Build fields on every access instead of caching them.
     */
    val buildTags: String
        get() = Build.TAGS

    val sdkVersion: Int
        get() = Build.VERSION.SDK_INT
}
