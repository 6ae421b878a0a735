package mapping

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.LegalCategory
import model.InfoScreenModel
import javax.inject.Inject

/**
 * Hands out, per page type, the mapper that turns the texts of a loaded info page (key to text)
 * into its screen model.
 */
class ViewMapperFactory @Inject constructor() {

    fun create(pageType: LegalCategory): BaseMapper<Map<String, String>, InfoScreenModel> =
        when (pageType) {
            LegalCategory.LEGAL -> LegalPageMapper
        }

    private object LegalPageMapper : BaseMapper<Map<String, String>, InfoScreenModel>() {
        override fun map(data: Map<String, String>) = InfoScreenModel(data["title"], data["text"])
    }
}
