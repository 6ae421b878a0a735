/*
 * Maps a home view model to its tiles by returning the model's tileViewModels property directly,
 * with no conversion or filtering.
 */
package app.presentation.mapper

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper
import models.HomeViewModel
import app.tiles.BaseTileViewModel
import javax.inject.Inject

class TellaNorMapper @Inject constructor() : BaseMapper<HomeViewModel, List<BaseTileViewModel>>() {

    override fun map(homeViewModel: HomeViewModel): List<BaseTileViewModel> {
        return homeViewModel.tileViewModels
    }
}
