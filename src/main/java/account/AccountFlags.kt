package account

/**
 * Which controls the entry screen shows; SessionStateMapper fills them in this order.
 */
data class AccountFlags(
    val isAppleLoginButtonVisible: Boolean,
    val isCloseIconVisible: Boolean,
    val isTermsLinkVisible: Boolean,
    val isPrimaryButtonVisible: Boolean,
    val isFacebookButtonVisible: Boolean,
    val isGoogleButtonVisible: Boolean,
    val isContinueButtonVisible: Boolean,
    val isHelpLinkVisible: Boolean,
    val isSecondaryButtonVisible: Boolean,
    val isHeaderTextVisible: Boolean
)
