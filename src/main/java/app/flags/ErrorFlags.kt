package app.flags

/**
 * A social sign-in result, as the entry screen goes on with it: the network, its access token,
 * the user's id there and email, whether the sign-in is complete, and what the account still
 * lacks, from the answer's error code (ErrorCodeMapper, in this order): the customer's email
 * (isNewUser), a standard password (isGuestLogin: the entry screen's password step) or a community
 * account (isTermsAccepted: its username step).
 */
data class ErrorFlags(
    val socialNetwork: String,
    val accessToken: String,
    var socialUid: String,
    val email: String,
    val isComplete: Boolean,
    val isNewUser: Boolean,
    val isGuestLogin: Boolean,
    val isTermsAccepted: Boolean
)
