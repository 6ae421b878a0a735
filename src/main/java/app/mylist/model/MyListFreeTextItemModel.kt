/*
 * Mutable data holder for one free-text list item, with its cross-out state and four change flags.
 */
package app.mylist.model

data class MyListFreeTextItemModel(
    var freeTextAddedDate: String?,
    var freeText: String?,
    var entry: Int,
    var isCrossedOut: Boolean,
    var uniqueEntryId: String?,
    var isAdded: Boolean,
    var isUpdated: Boolean,
    var isDeleted: Boolean,
    var isValueUpdated: Boolean
)
