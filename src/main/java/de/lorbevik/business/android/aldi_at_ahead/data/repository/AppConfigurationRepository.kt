package de.lorbevik.business.android.aldi_at_ahead.data.repository

import app.remote.config.PageTypeList
import io.reactivex.Single

/**
 * Loading failures reach the subscriber through the returned Single.
 */
interface AppConfigurationRepository {

    /**
     * get the app configuration from the given file.
     */
    fun getAppConfiguration(fileName: String): Single<PageTypeList>
}
