/*
 * Pairs TabLayout's simple class name with a factory that builds a TextTabLayout from the given
 * context and attributes.
 */
package app.widgets.tabs

import android.content.Context
import android.util.AttributeSet
import app.ui.tabs.TextTabLayout
import com.google.android.material.tabs.TabLayout

internal object TabLayoutInflater : ViewInflater<TabLayout> {

    private val VIEW_NAME = TabLayout::class.simpleName.toString()

    override fun getViewName(): String = VIEW_NAME

    override fun createView(context: Context, attrs: AttributeSet?): TabLayout {
        return TextTabLayout(context, attrs)
    }
}
