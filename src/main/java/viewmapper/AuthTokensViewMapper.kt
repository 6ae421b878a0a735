package viewmapper

import app.model.DisplayItem
import viewmodel.AuthViewModel
import javax.inject.Inject

/**
 * Reads the tokens out of the stored session (data AuthEntityMapper puts the access token in the
 * name and the mobile handshake token in the label). No session gives no tokens.
 */
class AuthTokensViewMapper @Inject constructor() {

    fun map(session: DisplayItem?): AuthViewModel = AuthViewModel(session?.name, session?.label)
}
