/*
 * Converts a hero slider response tile into its model by mapping every landing item in its slider
 * list through the injected LandingItemMapper, and fills in defaults for absent values.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles

import app.domain.model.HeroSliderResponseTileModel
import app.domain.model.HeroSliderTileModel
import app.landing.LandingItemEntity
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper
import app.data.response.HeroSliderResponseTileEntity
import javax.inject.Inject

/**
 * Maps a HeroSliderResponseTileEntity to a HeroSliderResponseTileModel.
 */
class HeroSliderTileMapper @Inject constructor(private val heroSliderTileDataMapper: LandingItemMapper) :
    BaseDataMapper<HeroSliderResponseTileEntity, HeroSliderResponseTileModel>() {

    override fun map(heroSliderResponseTileEntity: HeroSliderResponseTileEntity): HeroSliderResponseTileModel {
        // Stays null when heroSliderPar is null, so that the fallback below can substitute an
        // empty list; item order is preserved.
        val heroSliderList: List<HeroSliderTileModel>? = heroSliderResponseTileEntity.heroSliderPar?.let { heroSliderParList: List<LandingItemEntity> ->
            Stream.of(heroSliderParList)
                .map { landingItemEntity: LandingItemEntity ->
                    heroSliderTileDataMapper.map(landingItemEntity)
                }
                .toList()
        }

        // For example, a tile with a null resourceType, a null lastModified and no slider list
        // maps to a model of "", 0 and an empty list.
        return HeroSliderResponseTileModel(
            heroSliderResponseTileEntity.resourceType.orEmpty(),
            heroSliderResponseTileEntity.lastModified ?: 0,
            heroSliderList ?: arrayListOf()
        )
    }
}
