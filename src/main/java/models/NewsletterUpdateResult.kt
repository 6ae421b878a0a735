package models

/**
 * The service status returned when the newsletter preferences are updated.
 */
data class NewsletterUpdateResult(
    val timestamp: String,
    val statusCode: String
)
