/*
 * Copies a generic mobile tile model into its view model field by field, deriving only a single
 * flag.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper
import app.domain.model.GenericMobileTileModel
import app.tiles.GenericMobileTileViewModel
import javax.inject.Inject

/**
 * Mapper class to map [GenericMobileTileModel] to [GenericMobileTileViewModel]
 *
 */
class GenericMobileTileMapper @Inject constructor() :
    BaseMapper<GenericMobileTileModel, GenericMobileTileViewModel>() {

    /**
     * The fourth argument is true when linkToScreen equals "my_recipes" ignoring case, so
     * "MY_RECIPES" also qualifies. linkToScreen itself is still passed unchanged as the second
     * argument.
     */
    override fun map(genericMobileTileModel: GenericMobileTileModel): GenericMobileTileViewModel {
        return GenericMobileTileViewModel(
            genericMobileTileModel.description,
            genericMobileTileModel.linkToScreen,
            genericMobileTileModel.hybrisId,
            genericMobileTileModel.linkToScreen.equals(
                MY_RECIPES,
                true
            ),
            genericMobileTileModel.title,
            genericMobileTileModel.trackingId,
            genericMobileTileModel.accessibilityLabel,
            genericMobileTileModel.accessibilityHint
        )
    }

    companion object {
        private const val MY_RECIPES = "my_recipes"
    }
}
