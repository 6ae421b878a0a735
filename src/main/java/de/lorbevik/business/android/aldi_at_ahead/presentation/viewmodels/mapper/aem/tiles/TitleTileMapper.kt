/*
 * Maps an mbox tile model to its view model, turning a null mboxName into an empty string and
 * passing mboxContent unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper
import app.domain.model.MboxTileModel
import app.tiles.MBoxTileViewModel
import javax.inject.Inject

/**
 * Mapper class to map [MboxTileModel] to [MBoxTileViewModel]
 */
class TitleTileMapper @Inject constructor() :
    BaseMapper<MboxTileModel, MBoxTileViewModel>() {

    /**
     * Mapper method for [MBoxTileViewModel]
     */
    override fun map(model: MboxTileModel): MBoxTileViewModel {
        return MBoxTileViewModel(
            model.mboxName ?: "",
            model.mboxContent,
        )
    }
}
