/*
 * Wraps a hero slider's slide list and config as one tile, keeping resource type and timestamp
 * private.
 */
package app.tiles

import app.config2.HeroSliderConfig

data class HeroSliderResponseTileViewModel(
    private val resourceType:String,
    private val lastModified:Long,
    val heroSliderPar: List<HeroSliderTileViewModel>,
    val heroSliderConfig: HeroSliderConfig)
    :BaseTileViewModel()
