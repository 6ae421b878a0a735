/*
 * Turns a home configuration model into the ordered tile list for the home screen. The greeting
 * tile comes first, then the highlighted tile, then each remaining tile model mapped through the
 * dispatching mapper in its original order. The highlighted tile carries the model's selection
 * flag and, when a hero slider model exists, the mapped slider as its selection.
 */
package app.presentation.mapper

import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.DispatchingTileMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.EventTileMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.GreetingViewMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.HeroSliderResponseTileMapper
import app.greeting.HomeConfigurationModel
import app.tiles.BaseTileViewModel
import javax.inject.Inject

class HomeConfigurationMapper @Inject constructor(
    private val tileViewMapper: DispatchingTileMapper,
    private val homeHighlightedTileViewMapper: EventTileMapper,
    private val greetingTileViewMapper: GreetingViewMapper,
    private val heroSliderResponseTileViewMapper: HeroSliderResponseTileMapper
) : BaseMapper<HomeConfigurationModel, List<BaseTileViewModel>>() {

    override fun map(homeConfigurationModel: HomeConfigurationModel): List<BaseTileViewModel> {
        val baseTileViewModels = mutableListOf<BaseTileViewModel>()

        // Highlighted tile
        val homeViewModel = homeHighlightedTileViewMapper.map(homeConfigurationModel.highlighted)
        homeViewModel.isSelected = homeConfigurationModel.isSelected

        // With no hero slider model, the highlighted tile keeps whatever selection the event
        // mapper gave it.
        homeConfigurationModel.heroSliderResponseTileModel?.let {
            homeViewModel.setSelection(heroSliderResponseTileViewMapper.map(it))
        }

        // The highlighted tile is built first but added second. Index 0 is the greeting, index 1
        // the highlighted tile, and mapped tiles start at index 2.
        baseTileViewModels.add(
            greetingTileViewMapper.buildGreeting(
                homeConfigurationModel.greeting,
                homeConfigurationModel.username
            )
        )

        baseTileViewModels.add(homeViewModel)

        // Other tiles
        val restTileViewModels = Stream.of(homeConfigurationModel.tileModels)
            .map { tileViewMapper.map(it) }
            .toList()
        // The result holds two more entries than tileModels. For example, three tile models give a
        // list of five.
        baseTileViewModels.addAll(restTileViewModels)

        return baseTileViewModels
    }
}
