/*
 * Copies message and quantity from a PropositionMessageModel into a PropositionMessageViewModel.
 * ProductInfoViewMapper calls it only for a category message that is present.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper

import app.basket.PropositionMessageViewModel
import javax.inject.Inject
import models.PropositionMessageModel

/**
 * Maps [PropositionMessageModel] to [PropositionMessageViewModel].
 */
class PropositionMessageViewMapper @Inject constructor() : BaseMapper<PropositionMessageModel, PropositionMessageViewModel>() {

    override fun map(model: PropositionMessageModel) = PropositionMessageViewModel(model.message, model.quantity)
}
