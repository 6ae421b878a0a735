package shorturl

import app.common.text.TextTriple
import auth2.ShortUrlModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper
import javax.inject.Inject

/**
 * Turns the short-link service's answer (one TextTriple per product: its label and its short
 * link as the value) into the ShortUrlModels the my-list share text is built from.
 */
class ShortUrlViewMapper @Inject constructor() : BaseMapper<TextTriple, ShortUrlModel>() {

    override fun map(data: TextTriple): ShortUrlModel = ShortUrlModel(data.value, data.label)
}
