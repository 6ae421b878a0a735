package app.analytics2

import app.config2.AppConfigProvider
import app.contract.PrivacyStatusListener
import app.environment.EnvironmentConfigs
import android.app.Activity
import com.adobe.marketing.mobile.AdobeCallbackWithError
import com.adobe.marketing.mobile.AdobeError
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.MobilePrivacyStatus
import com.dynatrace.android.agent.Dynatrace
import com.dynatrace.android.agent.conf.DataCollectionLevel
import com.dynatrace.android.agent.conf.DynatraceConfigurationBuilder
import com.dynatrace.android.agent.conf.UserPrivacyOptions
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockStatus
import de.lorbevik.business.android.aldi_at_ahead.utils.CountryCode
import io.reactivex.Completable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A singleton class responsible for tracking analytics events throughout the app using Adobe Analytics.
 * Provides utility methods to create context data, track actions, and handle privacy status changes.
 */
@Singleton
class AnalyticsTracker @Inject constructor() {

    companion object {
        // EventSender instance to handle the sending of analytics events
        @JvmField
        val events: EventSender = EventSender()

        // Keys used for internal search sorting actions
        private var searchSortingAction: String = "e_internal_search_sorting"
        /**
         * These values are private and only read through the getters below, so a change here
         * applies to every sorting event that uses them.
         */
        private var searchSortingKey: String = "ev_internalsearchsorting"

        /**
         * Updates the privacy status for Adobe Analytics tracking.
         * @param privacyStatus Indicates whether the user has opted in or opted out of tracking.
         */
        @JvmStatic
        private fun applyPrivacyStatus(privacyStatus: Boolean) {
            // True maps to OPT_IN and false to OPT_OUT; this method has no way to set any other
            // status.
            MobileCore.setPrivacyStatus(
                if (privacyStatus) MobilePrivacyStatus.OPT_IN else MobilePrivacyStatus.OPT_OUT
            )
        }

        /**
         * Retrieves the key for internal search sorting.
         * @return The internal search sorting key.
         */
        @JvmStatic
        fun getSearchSortingKey(): String = searchSortingKey

        /**
         * Retrieves the action for internal search sorting.
         * @return The internal search sorting action.
         */
        @JvmStatic
        fun getSearchSortingAction(): String = searchSortingAction

        /**
         * Creates an empty context data map for tracking purposes.
         * @return A map to store context data.
         */
        @JvmStatic
        fun createContextData(): MutableMap<String, String> = events.createContextMap()

        /**
         * Tracks an action with the provided context data.
         * @param action The action to track.
         * @param contextData The contextual data associated with the action.
         */
        @JvmStatic
        fun trackAction(action: String, contextData: MutableMap<String, String>) {
            // The caller's map is changed in place, because the environment key is added to it
            // before sending.
            events.trackAction(action, contextData)
        }
    }

    /**
     * Updates Adobe Analytics privacy status based on user opt-in or opt-out.
     * @param privacyStatus True if the user has opted in, false otherwise.
     * @return A Completable indicating the success or failure of the operation.
     */
    fun updatePrivacyStatus(privacyStatus: Boolean): Completable {
        // The status is applied only when the Completable is subscribed, and an exception thrown
        // while applying it is delivered as onError.
        return Completable.fromAction { applyPrivacyStatus(privacyStatus) }
    }

    /**
     * Checks if a given privacy status is opted-in.
     * @param listener An optional listener to notify when the privacy status changes.
     * @return Boolean indicating if the user has opted in.
     */
    fun checkOptIn(listener: PrivacyStatusListener?): Boolean {
        // A one-element array gives the callback a slot it can write into that this method can
        // read afterwards.
        val result = booleanArrayOf(false)
        MobileCore.getPrivacyStatus(PrivacyStatusCallback(listener, result))
        // Returns whatever the callback has written by this point, and false otherwise.
        return result[0]
    }

    /**
     * Nested class implementing `AdobeCallbackWithError` to handle privacy status changes and errors.
     */
    class PrivacyStatusCallback(
        private val listener: PrivacyStatusListener?,
        private val result: BooleanArray
    ) : AdobeCallbackWithError<MobilePrivacyStatus> {

        /**
         * On error the listener is asked to reset consent, and the result slot is left at false.
         */
        override fun fail(adobeError: AdobeError) {
            listener?.onConsentReset()
        }

        override fun call(privacyStatus: MobilePrivacyStatus?) {
            // Compared ignoring case; a null status gives a null value, which never equals
            // OPT_IN, so the result is false.
            result[0] = privacyStatus?.value.equals(MobilePrivacyStatus.OPT_IN.value, true)
            listener?.let {
                privacyStatus?.let { status -> it.onPrivacyStatusChanged(status) }
            }
        }
    }

    /**
     * Nested class for sending analytics events.
     */
    class EventSender {

        /**
         * Creates a new empty context data map for tracking purposes.
         * @return A mutable map for context data.
         */
        fun createContextMap(): MutableMap<String, String> = HashMap()

        /**
         * Disables Dynatrace tracking.
         */
        private fun disableDynatrace() {
            Dynatrace.applyUserPrivacyOptions(
                UserPrivacyOptions.builder()
                    .withDataCollectionLevel(DataCollectionLevel.OFF)
                    .build()
            )
            Dynatrace.endVisit()
        }

        /**
         * Returns the current environment name (TEST, QA, or HOTFIX) based on the build type.
         * @return A string representing the environment.
         */
        private fun getEnvironmentName(): String {
            // Build types are matched ignoring case, for example "qa2" gives QA; any other build
            // type gives an empty string, which is still sent as the environment value.
            return when {
                EnvironmentConfigs.getBuildType().equals("TEST1", true) ||
                        EnvironmentConfigs.getBuildType().equals("TEST2", true) -> "TEST"

                EnvironmentConfigs.getBuildType().equals("HOTFIX", true) -> "HOTFIX"

                EnvironmentConfigs.getBuildType().equals("QA1", true) ||
                        EnvironmentConfigs.getBuildType().equals("QA2", true) -> "QA"

                else -> ""
            }
        }

        /**
         * Starts Dynatrace monitoring based on the privacy status and country.
         * @param isAnalyticsEnabled Whether analytics tracking is enabled.
         * @param activity The current activity to pass to Dynatrace.
         */
        fun startDynatrace(isAnalyticsEnabled: Boolean, activity: Activity?) {
            if (isAnalyticsEnabled) {
                // Dynatrace is configured and started only when analytics is enabled and this
                // check holds; every other path switches it off.
                if ("ch".equals(CountryCode.COUNTRY_DE.get(), ignoreCase = true)) {
                    val applicationId = AppConfigProvider.getInstance().getDynatraceApplicationId()
                    val beaconUrl = AppConfigProvider.getInstance().getDynatraceBeaconUrl()
                    Dynatrace.applyUserPrivacyOptions(
                        UserPrivacyOptions.builder()
                            .withDataCollectionLevel(DataCollectionLevel.PERFORMANCE)
                            .withCrashReportingOptedIn(true)
                            .build()
                    )
                    Dynatrace.startup(
                        activity,
                        DynatraceConfigurationBuilder(
                            applicationId,
                            beaconUrl
                        )
                            .withUserOptIn(true)
                            .withCrashReporting(true)
                            .withActivityMonitoring(true)
                            .withStartupLoadBalancing(true)
                            .buildConfiguration()
                    )
                } else {
                    disableDynatrace()
                }
            } else {
                disableDynatrace()
            }
        }

        /**
         * Returns the stock status as a string based on the product stock status.
         * @param stockType The stock status of the product.
         * @return The status as a string (available, low stock, sold out).
         */
        fun getStockStatusValue(stockType: StockStatus): String {
            // Any stock status other than these three is sent as an empty string.
            return when (stockType) {
                StockStatus.AVAILABLE -> "instock"
                StockStatus.LOW_STOCK -> "lowstock"
                StockStatus.SOLD_OUT -> "outofstock"
                else -> ""
            }
        }

        /**
         * Retrieves the key for internal search sorting.
         * @return The internal search sorting key.
         */
        fun getSearchSortingKey(): String = AnalyticsTracker.getSearchSortingKey()

        /**
         * Retrieves the action for internal search sorting.
         * @return The internal search sorting action.
         */
        fun getSearchSortingAction(): String = AnalyticsTracker.getSearchSortingAction()

        /**
         * Tracks an action with the provided context data.
         * @param action The action to track.
         * @param contextData The contextual data associated with the action.
         */
        fun trackAction(action: String, contextData: MutableMap<String, String>) {
            // This overwrites any value the caller already put under this key.
            contextData["ev_app_environm"] = getEnvironmentName()
            MobileCore.trackAction(action, contextData)
        }

        /**
         * Tracks a state with the provided context data.
         * @param action The state to track.
         * @param contextData The contextual data associated with the state.
         */
        fun trackState(action: String, contextData: MutableMap<String, String>) {
            // This overwrites any value the caller already put under this key, as in trackAction.
            contextData["ev_app_environm"] = getEnvironmentName()
            MobileCore.trackState(action, contextData)
        }
    }
}
