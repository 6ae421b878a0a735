/*
 * Maps a hero slider response into its view model. Each slider is converted through
 * HeroSliderTileViewMapper in its original order, and the hero slider settings from the app
 * configuration are attached.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles

import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper
import app.domain.model.HeroSliderResponseTileModel
import settings.AppSettings
import app.tiles.HeroSliderResponseTileViewModel
import app.tiles.HeroSliderTileViewModel
import javax.inject.Inject

class HeroSliderResponseTileMapper @Inject constructor(
    private val heroSliderTileViewMapper: HeroSliderTileViewMapper,
    private val appConfigurationRepository: AppSettings
) : BaseMapper<HeroSliderResponseTileModel, HeroSliderResponseTileViewModel>() {

    /**
     * Mapper method for [HeroSliderResponseTileViewModel]
     */
    override fun map(heroSliderResponseTileModel: HeroSliderResponseTileModel): HeroSliderResponseTileViewModel {
        val heroSliders = ArrayList<HeroSliderTileViewModel>()
        heroSliders.addAll(Stream.of(heroSliderResponseTileModel.heroSliders).map {
            heroSliderTileViewMapper.map(heroSliderTileModel = it)
        }.toList())
        // The configuration is read again with blockingGet on every map call, so the call waits
        // for it. An empty slider list still yields a view model, holding an empty list.
        return HeroSliderResponseTileViewModel(
            heroSliderResponseTileModel.resourceType,
            heroSliderResponseTileModel.lastModified,
            heroSliders, appConfigurationRepository.observeAppConfiguration().blockingGet().heroSliderConfig
        )
    }
}
