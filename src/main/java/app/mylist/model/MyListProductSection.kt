/*
 * Groups product items under a section; the constructor takes name before type, unlike the
 * free-text section.
 */
package app.mylist.model

class MyListProductSection(
    val sectionId: String,
    val sectionName: String,
    val sectionType: String,
    private val itemList: List<MyListProductItemModel>?
) {

    companion object {
        private val EMPTY = MyListProductSection("", "", "", listOf())

        @JvmStatic
        val empty: MyListProductSection
            get() = EMPTY
    }

    /**
     * A null item list reads as empty.
     */
    val items: List<MyListProductItemModel> get() = itemList ?: mutableListOf()
}
