package app.hilt

/**
 * Minimal tracking surface consumed by [MorePresenter].
 * Exposes only the three operations the presenter actually calls.
 */
interface MoreTracker {
    /**
     * The presenter calls this only when the loaded user data has a non-null house number.
     */
    fun setUserId(userId: String)
    fun trackLogout()
    fun trackShareApp()
}
