package app.flags

/**
 * The error of a sign-in response and the three follow-up steps its error code asks for: the
 * customer's email, a standard password, or a community account (registration).
 */
data class ErrorFlags(
    val message: String?,
    val title: String?,
    val detail: String?,
    val traceId: String?,
    val statusCode: Int,
    val isCustomerEmailRequired: Boolean,
    val isStandardPwdRequired: Boolean,
    val isCommunityAccountRequired: Boolean
)
