package account

/**
 * Which controls the entry screen shows; SessionStateMapper fills them in this order: the Google, Apple and
 * Facebook buttons from their configuration switches, the close icon when the screen offers it, the no-social link
 * when any social login is offered, the header text (social login, standard entry), the e-mail sign-in button (no
 * social login, standard entry), the help link (checkout or expired session), the create-account button (standard
 * entry) and the guest button when the screen offers it.
 */
data class AccountFlags(
    val isGoogleButtonVisible: Boolean,
    val isAppleLoginButtonVisible: Boolean,
    val isFacebookButtonVisible: Boolean,
    val isCloseIconVisible: Boolean,
    val isTermsLinkVisible: Boolean,
    val isHeaderTextVisible: Boolean,
    val isPrimaryButtonVisible: Boolean,
    val isHelpLinkVisible: Boolean,
    val isSecondaryButtonVisible: Boolean,
    val isContinueButtonVisible: Boolean
)
