/*
 * Callbacks the presenter invokes on the fragment for showing the list, marking the selection and
 * saving, plus the restart paths onLanguageChanged and onLanguageReset, which the fragment handles
 * the same way.
 */
package app.language

import app.basket.MultiLanguageListViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView

interface LanguageSelectionView : BaseView {
    fun saveSelectedLanguage()
    fun navigateToMain()
    fun onLanguageReset()
    fun showLanguageList(languages: List<MultiLanguageListViewModel>)
    fun updateLanguageList(languageList: List<MultiLanguageListViewModel>)
    fun onLanguageChanged()
    fun showLanguagesWithCode(languages: MutableList<MultiLanguageListViewModel>, currentLanguage: String)
    fun showSelectedLanguage(multiLanguageListViewModel: MultiLanguageListViewModel)
}
