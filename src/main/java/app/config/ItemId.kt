package app.config

/**
 * One configured domain (a bare host or a full URL) of an allow list.
 */
data class ItemId(val value: String)
