package app.greeting

import app.domain.model.BaseModel
import app.domain.model.DefaultFilters
import app.domain.model.HeroSliderResponseTileModel

/**
 * The home page: highlighted tile, greeting, the other tiles in page order, the maintenance flag
 * and the optional hero slider. The username is set afterwards for the greeting.
 */
data class HomeConfigurationModel(
    val highlighted: DefaultFilters,
    val greeting: GreetingModel,
    var tileModels: List<BaseModel>,
    val isSelected: Boolean,
    val heroSliderResponseTileModel: HeroSliderResponseTileModel?
) {
    var username: String = ""
}
