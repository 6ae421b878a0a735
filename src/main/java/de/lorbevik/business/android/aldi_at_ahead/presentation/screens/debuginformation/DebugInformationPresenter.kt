/*
 * Keeps an ordered list of name and value pairs about the app, the device and backend health, and
 * pushes it to the debug screen whenever it changes. populateDebugInfo fills the list and adds the
 * health entry last. addFirebaseToken appends the token when it arrives, and
 * toggleHybrisHealthCheck flips the health flag in both the cache and the list. shareDebugInfo
 * turns the list into plain text in insertion order. applyEnvironment resets the device through
 * the interactor and swaps the stored environment config. Entries are only appended or edited in
 * place, never removed.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation

import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import filestore.DebugDataSource
import app.basket.NameValuePair
import app.environment.EnvironmentConfigs
import healthcheck.HealthyCheckCache
import registration.FirebaseRegistrar
import timber.log.Timber
import java.util.Properties
import javax.inject.Inject

class DebugInformationPresenter @Inject constructor(
    view: DebugInformationView,
    interactor: ResetDeviceDataInteractor,
    private val debugDataSource: DebugDataSource,
    private val firebaseRegisterToken: FirebaseRegistrar,
    private val localHybrisHealthyCheckDataSource : HealthyCheckCache
) : BasePresenter<DebugInformationView, ResetDeviceDataInteractor>(view, interactor) {

    /**
     * Every method shares this list: entries are appended, matched by name or shown, and the view
     * is handed this same list object rather than a copy.
     */
    private val debugEntries = ArrayList<NameValuePair>()

    /**
     * The output is a header line, a blank line, then one "NAME: value" line per entry in list
     * order, e.g. "APP VERSION: 1.2"; with no entries only the header is sent.
     */
    fun shareDebugInfo() {
        val debugInfo = StringBuilder()
        debugInfo.append("ALDI APP DEBUG INFO:\n\n")
        for (entry in debugEntries) {
            debugInfo.append(entry.name).append(": ").append(entry.value).append("\n")
        }
        withView { showDebugInfoText(debugInfo, it) }
    }

    /**
     * Each call appends a new token entry, so a second token adds a second line instead of
     * replacing the first.
     */
    fun addFirebaseToken(token: String) {
        debugEntries.add(NameValuePair("FIREBASE TOKEN", token))
        withView {
            showEntriesAfterToken(it)
        }
    }

    /**
     * The branch follows interactor.isTargetEnabled, not the cache: when it is true, the cache and
     * the entry are set to false, otherwise to true.
     */
    fun toggleHybrisHealthCheck() {
        if(interactor.isTargetEnabled){
            localHybrisHealthyCheckDataSource.setHybrisHealthy(false)
            // Every entry whose name equals "HYBRIS HEALTHY", ignoring case, gets the new value;
            // takeIf only gates on that name test, so duplicates are all updated.
            Stream.of(debugEntries).forEachIndexed { index : Int ,_ -> debugEntries.takeIf {debugEntries[index].name.equals("HYBRIS HEALTHY",true)}?.let { debugEntries[index].value ="false"}}
            withView {showEntriesAfterDisable(it) }
        }
        else{
            localHybrisHealthyCheckDataSource.setHybrisHealthy(true)
            Stream.of(debugEntries).forEachIndexed { index : Int ,_ -> debugEntries.takeIf {debugEntries[index].name.equals("HYBRIS HEALTHY",true)}?.let { debugEntries[index].value ="true"}}

            withView { showEntriesAfterEnable(it) }
        }
    }

    /**
     * Appends ten entries in a fixed order, so calling it twice duplicates them; the two Int
     * values are stored as decimal strings.
     */
    fun populateDebugInfo(
        appName: String,
        applicationId: String,
        versionName: String,
        versionCode: Int,
        compilationDate: String,
        baseUrl: String,
        manufacturer: String,
        model: String,
        sdkVersion: Int,
        languageCode: String,
        environmentList: Array<String>
    ) {
        // Content state is shown before any entry is added.
        withView { showContent(it) }
        debugEntries.add(NameValuePair("APP NAME", appName))
        debugEntries.add(NameValuePair("PACKAGE NAME", applicationId))
        debugEntries.add(NameValuePair("APP VERSION", versionName))
        debugEntries.add(NameValuePair("BUILD VERSION", versionCode.toString()))
        debugEntries.add(NameValuePair("COMPILE DATE", compilationDate))
        debugEntries.add(NameValuePair("BACKEND ENDPOINT", baseUrl))
        debugEntries.add(NameValuePair("MANUFACTURER", manufacturer))
        debugEntries.add(NameValuePair("DEVICE MODEL", model))
        debugEntries.add(NameValuePair("OS VERSION", sdkVersion.toString()))
        debugEntries.add(NameValuePair("DEVICE LANGUAGE", languageCode))
        withView { showEnvironments(environmentList, it) }
        // The view gets the list twice: here with ten entries, then from addHybrisHealthEntry with
        // the health entry appended as the eleventh.
        withView { showEntriesAfterSetup(it) }
        addHybrisHealthEntry()

    }

    fun applyEnvironment(selectedEnvironment: String, properties: Properties) {
        // Device reset and token registration start before the environment config is replaced.
        // restartDelay follows the registration request. The progress shows until the reset ends.
        registerFirebaseToken()
        firebaseRegisterToken.restartDelay()
        debugDataSource.config = EnvironmentConfigs.configFor(selectedEnvironment, properties)
        notifyRegistrationStart()
    }

    /**
     * Each call appends another health entry holding interactor.isTargetEnabled as "true" or
     * "false" and reshows the list.
     */
    fun addHybrisHealthEntry() {
        debugEntries.add(NameValuePair("HYBRIS HEALTHY",interactor.isTargetEnabled.toString()))
        withView { showEntriesAfterHealthCheck(it) }
    }

    /**
     * Passes three callbacks to resetDevice: success does nothing, errors go to the log, and
     * completion hides the progress that notifyRegistrationStart showed.
     */
    private fun registerFirebaseToken() {
        interactor.resetDevice({ onRegistrationSuccess() },
            { error -> logRegistrationError(error) },
            { withView { hideProgress(it) } })
    }

    private fun notifyRegistrationStart() {
        withView { showProgress(it) }
    }

    private fun showProgress(view: DebugInformationView) {
        view.showProgress()
    }

    private fun logRegistrationError(error: Throwable) {
        // Registration errors are only logged; the progress is hidden as after a success.
        Timber.d(error)
    }

    private fun onRegistrationSuccess() {
    }

    private fun showDebugInfoText(debugInfo: StringBuilder, view: DebugInformationView) {
        view.showDebugInfo(debugInfo.toString())
    }

    /**
     * The showEntriesAfter helpers differ only in name; each passes the presenter's own list to
     * showEntries.
     */
    private fun showEntriesAfterToken(view: DebugInformationView) {
        view.showEntries(debugEntries)
    }

    private fun showEntriesAfterHealthCheck(view: DebugInformationView) {
        view.showEntries(debugEntries)
    }
    private fun showEntriesAfterDisable(view: DebugInformationView) {
        view.showEntries(debugEntries)
    }
    private fun showEntriesAfterEnable(view: DebugInformationView) {
        view.showEntries(debugEntries)
    }

    private fun showContent(view: DebugInformationView) {
        view.showState(BasePresenter.ScreenState.CONTENT)
    }

    private fun showEnvironments(environmentList: Array<String>, view: DebugInformationView) {
        view.showEnvironments(environmentList)
    }

    private fun showEntriesAfterSetup(view: DebugInformationView) {
        view.showEntries(debugEntries)
    }

    private fun hideProgress(view: DebugInformationView) {
        view.hideProgress()
    }
}
