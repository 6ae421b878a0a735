package app.mylist.model

/**
 * The Model Class of My List Items Entity
 */
data class FreeTextEntryModel(
    var freeTextAddedDate: String?,
    var freeText: String,
    var entry: Int,
    var isCrossedOut: Boolean
)
