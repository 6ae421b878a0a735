package app.widgets.tabs

import android.content.Context
import android.util.AttributeSet
import app.ui.tabs.TextResourceTabItem
import com.google.android.material.tabs.TabItem
import dev.b3nedikt.reword.R
import attributes.read

internal object TabItemInflater : ViewInflater<TabItem> {

    /**
     * The plain and android-namespaced spellings are both looked up, so either form in layout XML
     * is found.
     */
    private val VIEW_NAME = TabItem::class.simpleName.toString()

    private val TEXT_ATTRIBUTES = setOf(
        "text",
        "android:text"
    )

    override fun getViewName(): String = VIEW_NAME

    override fun createView(context: Context, attrs: AttributeSet?): TabItem {
        // With null attrs, the tab item gets a null resource id and a null tag.
        val attributes = attrs?.read(TEXT_ATTRIBUTES)
        // The first text attribute's resource id feeds the tab item; the whole map goes into the view's tag
        return TextResourceTabItem(context, attrs, attributes?.toList()?.firstOrNull()?.second)
            .apply { setTag(R.id.view_tag, attributes) }
    }
}
