package app.data.source

interface SettingsStore {

    /**
     * Every getter is declared non-null, unlike the nullable name and email in UserSession.
     */
    fun setAuthToken(value: String)
    fun getAuthToken(): String
    fun setRefreshToken(value: String)
    fun getRefreshToken(): String
    fun setUserId(value: String)
    fun setUserName(value: String)
    fun getUserName(): String
    fun getUserEmail(): String
    fun getUserId(): String
    fun setUserEmail(value: String)
    fun setLanguage(value: String)
    fun getLanguage(): String
    fun getCountry(): String
    fun setCountry(country: String)
}
