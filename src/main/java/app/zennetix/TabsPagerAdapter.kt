/*
 * Pages through a fixed list of ready-made fragments, returning the entry at each position and
 * counting one page per entry.
 */
package app.zennetix

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabsPagerAdapter(
    fragment: Fragment,
    private val tabsTitles: List<String>,
    private val fragments: List<Fragment>
) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
