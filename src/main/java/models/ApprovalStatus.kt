package models

/**
 * The approval status of a product as the catalog sends it.
 */
enum class ApprovalStatus {
    DISCONTINUED, UNKNOWN;

    companion object {
        /**
         * The status whose name matches, ignoring case; UNKNOWN for any other or a missing status.
         */
        @JvmStatic
        fun fromStatus(status: String?): ApprovalStatus = values().firstOrNull { it.name.equals(status, ignoreCase = true) } ?: UNKNOWN
    }
}
