package app.mylist.model

/**
 * Store - holds the list of free text entries and responsible for the operations on the list.
 *
 */
class FreeTextEntryStore {

    /**
     * Reassignment refills this same list instead of replacing the list object.
     */
    var freeTextEntryModelList: MutableList<FreeTextEntryModel> = mutableListOf()
        set(value) {
            field.clear()
            field.addAll(value)
        }

    private fun insertNewFreeTextItem(item: FreeTextEntryModel) {
        // Overwrites the incoming entry with its list position.
        item.entry = freeTextEntryModelList.size
        freeTextEntryModelList.add(item)
    }

    fun addAllItems(freeTextEntryModels: List<FreeTextEntryModel>) {
        freeTextEntryModels.forEach { insertNewFreeTextItem(it) }
    }
}
