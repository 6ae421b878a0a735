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
    val mobileHandShake: String
)
