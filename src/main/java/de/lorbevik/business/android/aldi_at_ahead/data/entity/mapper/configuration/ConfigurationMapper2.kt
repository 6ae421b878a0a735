/*
 * Turns a Configuration2 into an AppConfigurationResult whose only content is a list of
 * FacetValueModel, one for each filter of the runtime configuration, in filter order.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration

import com.annimon.stream.Stream
import app.config2.Configuration2
import app.config2.Filter
import app.config.AppConfigurationResult
import app.config.FacetValueModel
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper
import timber.log.Timber
import javax.inject.Inject

class ConfigurationMapper2
    @Inject
    constructor() : BaseDataMapper<Configuration2, AppConfigurationResult>() {
        /**
         * Maps the runtime configuration's filters to facet value models.
         */
        override fun map(configurationEntity: Configuration2): AppConfigurationResult {
            val models: MutableList<FacetValueModel> = ArrayList()

            val runtimeConfiguration = configurationEntity.runtimeConfiguration
            // A missing runtime configuration or a missing filter list gives an empty result
            // instead of a failure, and the !! below relies on this check.
            if (runtimeConfiguration != null && runtimeConfiguration.filters != null) {
                Stream.of(runtimeConfiguration.filters!!)
                    .forEach { filter: Filter ->
                        try {
                            // If building the model for a filter throws, the error is logged as a
                            // warning and that filter is skipped, so one bad entry does not lose
                            // the rest.
                            models.add(FacetValueModel(filter.filterCode, filter.filterLabel))
                        } catch (e: Exception) {
                            Timber.w(e)
                        }
                    }
            }

            return AppConfigurationResult(models)
        }
    }
