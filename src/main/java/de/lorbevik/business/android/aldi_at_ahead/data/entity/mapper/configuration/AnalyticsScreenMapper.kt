/*
 * Copies the texts, link and timestamp of the analytics consent screen from the configuration
 * entity into the model, one field at a time, as an injectable BaseDataMapper. Only the two button
 * labels get a fallback value; every other field passes through unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration

import app.config2.ConsentForAnalyticsScreenEntity
import app.config.ConsentForAnalyticsScreenModel
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import javax.inject.Inject

/**
 * AnalyticsScreen  mapper{ConsentForAnalyticsScreen dto  to model}.
 */
class AnalyticsScreenMapper @Inject constructor() : BaseDataMapper<ConsentForAnalyticsScreenEntity, ConsentForAnalyticsScreenModel>() {

    /**
     * The field names match one to one except for the two button labels: changeSettingsButtonLabel
     * feeds changeSettingsLabel, and saveChangesButtonLabel feeds saveSettingsLabel.
     */
    override fun map(analyticsScreenEntity: ConsentForAnalyticsScreenEntity): ConsentForAnalyticsScreenModel {

        // Named arguments bind each entity field to its model field whatever the constructor order
        // is. The two labels go through ValueUtils.firstNonNull with an empty string as the second
        // choice, so a missing label reaches the model as empty text rather than null.
        return ConsentForAnalyticsScreenModel(
            analyticsMoreInfoScreenTitle = analyticsScreenEntity.analyticsMoreInfoScreenTitle,
            onboardingAnalyticsCopy = analyticsScreenEntity.onboardingAnalyticsCopy,
            analyticsMoreInfoScreenText = analyticsScreenEntity.analyticsMoreInfoScreenText,
            analyticsMoreInfoLink = analyticsScreenEntity.analyticsMoreInfoLink,
            onboardingAnalyticsAccept = analyticsScreenEntity.onboardingAnalyticsAccept,
            onboardingAnalyticsDecline = analyticsScreenEntity.onboardingAnalyticsDecline,
            onboardingAnalyticsTitle = analyticsScreenEntity.onboardingAnalyticsTitle,
            timestamp = analyticsScreenEntity.timestamp,
            changeSettingsLabel = ValueUtils.firstNonNull(analyticsScreenEntity.changeSettingsButtonLabel, ""),
            saveSettingsLabel = ValueUtils.firstNonNull(analyticsScreenEntity.saveChangesButtonLabel, "")
        )
    }
}
