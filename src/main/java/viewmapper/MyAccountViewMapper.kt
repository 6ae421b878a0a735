package viewmapper

import androidx.databinding.BaseObservable
import app.consent.CustomerProfile
import app.databinding.ItemViewModel
import javax.inject.Inject

/**
 * The my-account rows show, as the account row's value, the user id (the sign-in address). The
 * first name goes into the header text, which the my-account binding does not read. No profile
 * gives empty rows.
 */
class MyAccountViewMapper @Inject constructor() {

    fun map(profile: CustomerProfile?): ItemViewModel = AccountItemViewModel(profile?.title, profile?.token)

    private class AccountItemViewModel(
        private val name: String?,
        private val userId: String?
    ) : BaseObservable(), ItemViewModel {
        override fun getHeaderText(): String? = name
        override fun getSubtitle(): String? = null
        override fun getButtonText(): String? = null
        override fun getCuiText(): String? = null
        override fun getValue(): String? = userId
    }
}
