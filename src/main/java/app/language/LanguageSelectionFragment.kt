/*
 * Shows the selectable languages in a list with one action button, and forwards taps to
 * LanguageSelectionPresenter, which calls back through LanguageSelectionView. A tapped row reaches
 * onLanguageSelected, which updates the enabled entry and the button label. The button runs the
 * presenter's start. Saving, a failed save and a skipped save all end in restartApp, which
 * restarts the consent SDK with the chosen code and then navigates through navigateToMain. The
 * adapter exists only after showLanguagesWithCode, so list updates must come after the initial
 * load chain.
 */
package app.language

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.data.source.UserSession
import app.databinding.RecyclerButtonBinding
import app.language2.LanguageListAdapter
import app.basket.MultiLanguageListViewModel
import app.remote.config.CampaignTracker
import app.ui.IconButtonViewModel
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageSelectionUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.SettingsActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.activities.LanguageActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.ConfigFileUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.OneTrustManager
import io.reactivex.Single
import javax.inject.Inject

/**
 * Flow: setupViews loads the list, then showLanguageList loads the stored language, then
 * showLanguagesWithCode builds the adapter and marks it.
 */
class LanguageSelectionFragment : HiltLanguageSelectionFragment<RecyclerButtonBinding>(), LanguageSelectionView,
    LanguageListAdapter.LanguageSelectionListener {

    @Inject
    lateinit var languageSelectionPresenter: LanguageSelectionPresenter

    @Inject
    lateinit var authDataSource: UserSession

    @Inject
    lateinit var retrieveSelectedLanguageUseCase: LanguageSelectionUseCase

    /**
     * Set only through setBinding, and every view access below reads it, so setBinding must run
     * before setupViews or setupFilters.
     */
    private lateinit var binding: RecyclerButtonBinding
    /**
     * A new adapter is created on each showLanguagesWithCode call, so updateLanguageList needs
     * that call to have run first or the lateinit is still unset.
     */
    lateinit var languageAdapter: LanguageListAdapter
    /**
     * Kept from showLanguageList so that showSelectedLanguage can fall back to the first entry's
     * labels.
     */
    private var languageList: List<MultiLanguageListViewModel> = mutableListOf()

    companion object {
        @JvmStatic
        fun newInstance() = LanguageSelectionFragment()
    }

    private fun restartApp() {
        // Passes the presenter's current selection. After a failed save reaches onLanguageReset,
        // this is still the newly chosen code. retry then asks the view to navigate.
        OneTrustManager.startSdk(
            requireContext().applicationContext,
            Single.just(languageSelectionPresenter.selectedLanguageCode)
        )
        languageSelectionPresenter.retry()
    }

    override fun onLanguageSelected(position: Int) {
        this.languageSelectionPresenter.onItemSelected(position)
    }

    override fun setupViews() {
        super.setupViews()
        binding.actionButton.setOnClickListener { languageSelectionPresenter.start() }
        languageSelectionPresenter.loadLanguageList()
    }

    override fun setupFilters() {
        super.setupFilters()
        binding.itemList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    override fun setBinding(binding: RecyclerButtonBinding) {
        this.binding = binding
    }

    override fun updateLanguageList(updatedList: List<MultiLanguageListViewModel>) {
        languageAdapter.updateItems(updatedList)
    }

    override fun createPresenter(): BasePresenter<*, *> {
        return languageSelectionPresenter
    }

    override fun getLayoutId(): Int = R.layout.recycler_button


    /**
     * Reached only after the localizable config has reloaded. checkAppVersion starts the version
     * and delivery updates, which end in onLanguageChanged. The stored code is then read with
     * blockingGet, which blocks the calling thread until the use case emits. It is tracked with
     * the user id when a session exists and without one otherwise.
     */
    override fun saveSelectedLanguage() {
        val appVersion = ConfigFileUtils.getAppVersion(requireContext())
        languageSelectionPresenter.checkAppVersion(appVersion)
        val selectedLangCode = retrieveSelectedLanguageUseCase.execute().blockingGet()
        val authEntity = authDataSource.session
        if (authEntity != null) {
            CampaignTracker.trackOnFcmTokenWithLanguage(authEntity.userId, selectedLangCode)
        } else {
            CampaignTracker.trackOnFcmToken(selectedLangCode)
        }
    }

    override fun navigateToMain() {
        // From settings the main screen restarts in the new language; on first start the
        // language screen reports the completed choice to the splash.
        if (requireActivity() is SettingsActivity) {
            hideOverlay()
            val intent = Intent(requireActivity(), MainActivity::class.java)
            intent.putExtra("isMultiLanguage", true)
            startActivity(intent)
        } else {
            (requireActivity() as? LanguageActivity)?.onSelectionCompleted()
        }
    }

    override fun onLanguageChanged() {
        restartApp()
    }

    override fun onLanguageReset() {
        restartApp()
    }

    override fun showLanguagesWithCode(
        languageViewModels: MutableList<MultiLanguageListViewModel>,
        preSelectedValue: String
    ) {
        // Each call replaces any earlier adapter. setLanguages receives the presenter's own list
        // instance and uses the stored code as the preselection.
        languageAdapter = LanguageListAdapter(this)
        binding.itemList.adapter = languageAdapter
        languageAdapter.setLanguages(languageViewModels, preSelectedValue)
        // Marking comes after the adapter is attached, because it leads to showSelectedLanguage
        // and later taps lead to updateLanguageList on this adapter.
        languageSelectionPresenter.markSelectedLanguage()
    }

    override fun showLanguageList(multiLanguageListViewModels: List<MultiLanguageListViewModel>) {
        languageList = multiLanguageListViewModels
        languageSelectionPresenter.loadSelectedLanguage()
    }

    override fun showSelectedLanguage(multiLanguageListModel: MultiLanguageListViewModel) {
        // An entry with an empty code takes its labels from the first loaded language instead, so
        // the button shows languageList[0].saveCtaLabel.
        if (PriceHtmlUtils.isNotNullOrEmpty(multiLanguageListModel.languageCode)) {
            binding.actionButton.setText(multiLanguageListModel.saveCtaLabel)
            showLanguageIcon(multiLanguageListModel.titleLabel)
        } else {
            binding.actionButton.setText(languageList[0].saveCtaLabel)
            showLanguageIcon(languageList[0].titleLabel)
        }
    }

    private fun showLanguageIcon(languageName: String) {
        // The language icon's visibility depends on the host: it is shown only when the fragment
        // sits in SettingsActivity.
        val isSettingsActivity = requireActivity() is SettingsActivity
        val iconButtonViewModel = IconButtonViewModel.builder()
            .setButtonText(languageName)
            .setLeftIconWithVisibility(R.drawable.ic_language, getString(R.string.ic_green_tick), isSettingsActivity)
            .build()
        setToolbarViewModel(iconButtonViewModel)
    }
}
