/*
 * Gets the app configuration for a file name by passing it straight to the injected
 * StoreRepository's getStoreDetails and returning that Single<PageTypeList> unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository

import app.data.source.StoreRepository
import app.remote.config.PageTypeList
import io.reactivex.Single
import javax.inject.Inject

internal class AppConfigurationRepositoryImpl @Inject constructor(private val localAppConfigurationDataSource: StoreRepository) :
    AppConfigurationRepository {

    override fun getAppConfiguration(fileName: String): Single<PageTypeList> = localAppConfigurationDataSource.getStoreDetails(fileName)

}
