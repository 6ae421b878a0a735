/*
 * ViewPager page-change listener with all three callbacks empty; subclasses override only scroll,
 * selection or scroll-state events.
 */
package app.listeners

import androidx.viewpager.widget.ViewPager

open class PageChangeListener : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
