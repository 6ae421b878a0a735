package app.ui.tabs

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import dev.b3nedikt.reword.R

class TextTabLayout : TabLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * The tag stored under R.id.view_tag is copied from the added view to its tab view. A null view copies
     * null.
     */
    private fun copyTagToTab(view: View?, index: Int) {
        getTabAt(index)?.view?.setTag(R.id.view_tag, view?.getTag(R.id.view_tag))
    }

    private fun applyTabState(view: View?, index: Int) {
        copyTagToTab(view, index)
        applyTabText(view, index)
    }

    /**
     * Only a TextResourceTabItem with a non-null id sets the text.
     */
    private fun applyTabText(view: View?, index: Int) {
        (view as? TextResourceTabItem)?.textResourceId?.let {
            getTabAt(index)?.text = context.resources.getText(it)
        }
    }

    override fun addView(child: View?) {
        // super runs first so that the tab exists before it is looked up by index.
        super.addView(child)

        // With no index, the new tab is appended, so its index is tabCount - 1.
        applyTabState(child, tabCount - 1)
    }

    override fun addView(child: View?, index: Int) {
        super.addView(child, index)

        // The index is not used for the tab position; the new tab is appended, so its index is tabCount - 1.
        applyTabState(child, tabCount - 1)
    }

    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        super.addView(child, params)

        applyTabState(child, tabCount - 1)
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)

        applyTabState(child, tabCount - 1)
    }
}
