/*
 * Holds the language list and the chosen code, and drives the save sequence behind the fragment's
 * button. start skips saving when the chosen code equals the stored one. Otherwise it saves the
 * language, refreshes the localizable timestamp and config, and then lets the view persist and
 * track the choice. The view's saveSelectedLanguage calls back into checkAppVersion, whose steps
 * go on after success and failure alike and finish with onLanguageChanged. A failure in the save,
 * timestamp or config step hides the overlay and calls onLanguageReset instead.
 */
package app.language

import app.basket.MultiLanguageListViewModel
import config.AppPreferencesImpl
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import javax.inject.Inject

class LanguageSelectionPresenter @Inject constructor(
    view: LanguageSelectionView,
    interactor: ConfigurationInteractor
) : BasePresenter<LanguageSelectionView, ConfigurationInteractor>(view, interactor) {
    /**
     * Filled by loadLanguageList. Its entries are changed in place, and this same instance is
     * handed to the view.
     */
    private var languageList = mutableListOf<MultiLanguageListViewModel>()
    /**
     * The code the user picked. It equals currentLanguage until a row is tapped, because
     * loadSelectedLanguage sets both.
     */
    var selectedLanguageCode: String = ""
        private set
    /**
     * The language stored when the screen loaded. start and markSelectedLanguage compare against
     * it ignoring case.
     */
    private var currentLanguage = ""

    /** Runs [action] with the attached view; nothing happens without a view. */
    private fun view(action: BasePresenter.ViewAction<LanguageSelectionView>) = withView(action)

    fun start() {
        view { baseView ->
            baseView.showOverlay()
        }
        var languagesSelected = false
        // For example, with stored "de" and either no tap or a tap on "DE", the codes match
        // ignoring case, so nothing is saved and the view restarts directly.
        if (currentLanguage.equals(selectedLanguageCode, true)) {
            languagesSelected = true
        }
        if (languagesSelected) {
            view { view ->
                view.onLanguageChanged()
            }
        } else {
            // The first block chains the save steps. The second block goes straight to
            // onLanguageChanged without saving.
            runWithOfflineFallback({
                interactor.saveLanguage(selectedLanguageCode, {
                    updateLocalizableTimestamp()
                }, {
                    it.printStackTrace()
                    notifyLoadFailed()
                })
            }, {
                view { view ->
                    view.onLanguageChanged()
                }
            })
        }
    }

    private fun updateLocalizableTimestamp() {
        // A failed timestamp update hides the overlay and resets the view.
        interactor.updateConfigurationTimestamp(AppPreferencesImpl.TimestampKey.LAST_MODIFIED_LOCALIZABLE,
            {
                updateLanguageSpecificConfiguration()
            }, {
                notifyLoadFailed()
            })
    }

    private fun updateLanguageSpecificConfiguration() {
        interactor.updateLocalizableConfig(
            {
                notifySelectionUpdated()
            },
            {
                // A failed localizable reload, like the steps before it, hides the overlay and
                // resets the view.
                notifyLoadFailed()
            }
        )
    }

    private fun notifyLoadFailed() {
        view { baseView ->
            baseView.hideOverlay()
        }
        view { view ->
            view.onLanguageReset()
        }
    }

    private fun notifySelectionUpdated() {
        view { view ->
            view.saveSelectedLanguage()
        }
    }

    fun checkAppVersion(appVersion: String) {
        // Both outcomes continue the chain, so a failed version update never stops the restart.
        interactor.updateAppVersion(appVersion, {
            loadDeliveryReturn()
        }, {
            loadDeliveryReturn()
        })
    }

    private fun loadDeliveryReturn() {
        interactor.updateDeliveryAndReturns({
            notifyLanguageChanged()
        }, {
            notifyLanguageChanged()
        }
        )
    }


    private fun notifyLanguageChanged() {
        view { view ->
            view.onLanguageChanged()
        }
    }

    fun loadLanguageList() {
        // The error callback is empty, so on failure the list stays empty and the stored language
        // is never loaded.
        interactor.loadLanguages({
            languageList = it.toMutableList()
            view { view ->
                view.showLanguageList(languageList)
            }
        }, {
        })
    }

    fun onItemSelected(adapterPosition: Int) {
        // An empty list ignores the tap. For example, with [de, en] and position 1,
        // selectedLanguageCode becomes "en", en.saveEnabled becomes true and de.saveEnabled
        // becomes false.
        if (CollectionUtils.isNotEmpty(languageList)) {
            selectedLanguageCode = languageList[adapterPosition].languageCode
            languageList.forEach {
                val saveState = it.languageCode.equals(selectedLanguageCode, true)
                it.saveEnabled = saveState
            }
            view { view ->
                view.updateLanguageList(languageList)
            }
            view { view ->
                view.showSelectedLanguage(languageList[adapterPosition])
            }
        }
    }

    fun loadSelectedLanguage() {
        interactor.loadSelectedLanguage(
            {
                // Falls back to German when no language has been stored yet
                currentLanguage = if (PriceHtmlUtils.isNotNullOrEmpty(it)) it else "de"
                // Both branches also set selectedLanguageCode, so pressing the button without a
                // tap takes the no-save path in start.
                selectedLanguageCode = currentLanguage
                view { view ->
                    view.showLanguagesWithCode(languageList, currentLanguage)
                }
            },
            {
                // Falls back to German when the stored language cannot be loaded
                currentLanguage = "de"
                selectedLanguageCode = currentLanguage
                view { view ->
                    view.showLanguagesWithCode(languageList, currentLanguage)
                }
            }
        )
    }

    fun retry() {
        view { view ->
            view.navigateToMain()
        }
    }

    fun markSelectedLanguage() {
        // Only matching entries are set to enabled, and the others are left as they are. Each
        // match triggers showSelectedLanguage, and with no match the button keeps its current
        // text.
        languageList.forEach {
            if (it.languageCode.equals(currentLanguage, true)) {
                it.saveEnabled = true
                view { v ->
                    v.showSelectedLanguage(it)
                }
            }
        }
    }

}
