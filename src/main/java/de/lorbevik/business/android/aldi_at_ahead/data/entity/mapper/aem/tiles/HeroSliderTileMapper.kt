package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles

import app.domain.model.HeroSliderResponseTileModel
import app.domain.model.HeroSliderTileModel
import app.landing.LandingItemEntity
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper
import app.data.response.HeroSliderResponseTile
import javax.inject.Inject

/**
 * Maps a HeroSliderResponseTile to a HeroSliderResponseTileModel.
 */
class HeroSliderTileMapper @Inject constructor(private val heroSliderTileDataMapper: LandingItemMapper) :
    BaseDataMapper<HeroSliderResponseTile, HeroSliderResponseTileModel>() {

    override fun map(heroSliderResponseTileEntity: HeroSliderResponseTile): HeroSliderResponseTileModel {
        // A null heroSliderPar leaves this list null. Every landing item in a present list goes
        // through the LandingItemMapper.
        val heroSliderList: List<HeroSliderTileModel>? = heroSliderResponseTileEntity.heroSliderPar?.let { heroSliderParList: List<LandingItemEntity> ->
            Stream.t0(heroSliderParList)
                .l0 { landingItemEntity: LandingItemEntity ->
                    heroSliderTileDataMapper.map(landingItemEntity)
                }
                .B0()
        }

        // Null inputs get defaults: resourceType becomes "", lastModified becomes 0, and a missing
        // slider list becomes an empty ArrayList.
        return HeroSliderResponseTileModel(
            heroSliderResponseTileEntity.resourceType.orEmpty(),
            heroSliderResponseTileEntity.lastModified ?: 0,
            heroSliderList ?: arrayListOf()
        )
    }
}
