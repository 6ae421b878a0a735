/*
 * Copies the message and quantity of a QuantityResult unchanged into a PropositionMessageModel;
 * CategoryDataMapper calls it only for a category whose proposition message is present.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper

import de.lorbevik.business.android.aldi_at_ahead.data.entity.QuantityResult
import models.PropositionMessageModel

import javax.inject.Inject

class PropositionMessageDataMapper @Inject constructor() :
        BaseDataMapper<QuantityResult, PropositionMessageModel>() {

    override fun map(entity: QuantityResult): PropositionMessageModel {

        return with(entity) {
            PropositionMessageModel(
                    message = message,
                    quantity = quantity
            )
        }
    }
}
