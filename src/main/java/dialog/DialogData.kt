/*
 * Holds a dialog's title and message, plus button labels that may be null.
 */
package dialog

data class DialogData(
    val title: String,
    val message: String,
    val positiveButtonText: String?,
    val negativeButtonText: String?
)
