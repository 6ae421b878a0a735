/*
 * Groups free-text items under an id, type and name, and offers one shared empty section.
 */
package app.mylist.model

class MyListFreeTextSection(
    val sectionId: String,
    val sectionType: String,
    val sectionName: String,
    private val itemList: List<MyListFreeTextItemModel>?
) {

    companion object {
        private val EMPTY = MyListFreeTextSection("", "", "", listOf())

        @JvmStatic
        val empty: MyListFreeTextSection
            get() = EMPTY
    }

    /**
     * A null item list reads as a new empty list.
     */
    val items: List<MyListFreeTextItemModel> get() = itemList ?: mutableListOf()
}
