/*
 * Reads the current app configuration, takes its multi-language list models and maps them to view
 * models through the address mapper, returning the result as an already completed Single.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import app.config.AddressResponse
import io.reactivex.Single
import javax.inject.Inject
import app.mapper.AddressMapper
import settings.AppSettings
import app.usecase3.SingleUseCase
import app.basket.MultiLanguageListViewModel

/**
 * Use Case class to handle Language List Items
 */
class LanguageListUseCase @Inject constructor(
    private val appConfigurationRepository: AppSettings,
    private val multiLanguageListItemViewMapper: AddressMapper,
) : SingleUseCase<List<MultiLanguageListViewModel>> {

    override fun execute(): Single<List<MultiLanguageListViewModel>> {
        // blockingGet waits on the calling thread for the configuration when execute is called,
        // not when the returned Single is subscribed.
        val languageList = appConfigurationRepository.observeAppConfiguration().blockingGet().multiLanguageModel.languageListModels
        return Single.just(mapToViewItems(languageList))
    }

    private fun mapToViewItems(list: List<AddressResponse>): List<MultiLanguageListViewModel> {
        return multiLanguageListItemViewMapper.mapList(list)
    }
}
