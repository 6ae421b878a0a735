/*
 * Inflates a five-tab bar layout with a themed inflater, collects the tab views in a fixed order
 * and wires each tab's click to report its index to a listener. Callers push CategoryItem models
 * and badge counts into tabs by that same index. setListener has to be called before any tab is
 * tapped, because the click handlers read the lateinit listener and an unset one throws.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.annimon.stream.Stream
import app.databinding.OfflineOnlineBarBinding
import de.lorbevik.business.android.aldi_at_ahead.R
import app.ui.model.CategoryItem

/**
 * Navigation bar component with tabs.
 */
class NavigationBar : ConstraintLayout {

    interface NavigationListener {
        fun onTabSelected(position: Int)
    }

    /**
     * The order follows the adds in initViews, so an index here is the same position that
     * onTabSelected, bindModels and setTabCounter use.
     */
    private val tabs:MutableList<NavigationBarTab> = mutableListOf()

    private lateinit var listener:NavigationListener

    constructor(context:Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context:Context, attrs: AttributeSet?, defStyleAttr:Int) : super(context, attrs, defStyleAttr) {
        // initViews must run first: setupTabClicks iterates tabs, and an empty list would leave
        // every tab without a click handler.
        initViews()
        setupTabClicks()
    }

    private fun setupTabClicks() {
        // Each handler captures its index once, so the first button always reports 0 and the fifth
        // reports 4.
        Stream.of(tabs).forEachIndexed { index, item -> item.setOnClickListener { listener.onTabSelected(index) } }
    }

    private fun initViews() {
        val contextThemeWrapper = ContextThemeWrapper(context, R.style.NormalTheme)
        val localInflater = LayoutInflater.from(context).cloneInContext(contextThemeWrapper)
        val binding = DataBindingUtil.inflate<OfflineOnlineBarBinding>(localInflater, R.layout.offline_online_bar,
                this, true)
        tabs.add(binding.firstButton)
        tabs.add(binding.secondButton)
        tabs.add(binding.thirdButton)
        tabs.add(binding.fourthButton)
        tabs.add(binding.fifthButton)
    }

    /**
     * If there are fewer models than tabs, the remaining tabs keep whatever model they had before.
     */
    fun bindModels(navigationPageModels: List<CategoryItem>) {
        // Models beyond the available tabs are ignored
        (0 until navigationPageModels.size).forEach { if (it < tabs.size) tabs[it].setModel(navigationPageModels[it]) }
    }

    /**
     * There is no bounds check, so an index outside 0..4 throws IndexOutOfBoundsException.
     */
    fun setTabCounter(index:Int, count:Int) {
        tabs[index].setCounter(count)
    }

    fun setListener(navigationBarListener: NavigationListener) {
        listener = navigationBarListener
    }
}
