package model

/**
 * The result of a social login or registration, built by LoginSocialMapper.
 */
data class ApiResponse(
    val bearerToken: String,
    val accessToken: String?,
    val socialLoginPlatform: String,
    val identifier: String,
    val isUserExist: Boolean,
    val mobileHandShake: String,
    // The error a sign-in answer may carry (ErrorCodeMapper turns it into app.flags.ErrorFlags);
    // LoginSocialMapper's successful result leaves them empty.
    val errorCode: String? = null,
    val message: String? = null,
    val title: String? = null,
    val detail: String? = null,
    val traceId: String? = null,
    val statusCode: Int = 0
)
