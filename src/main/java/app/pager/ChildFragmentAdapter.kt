/*
 * Gives a ViewPager one page per fragment in the holder's list, and only the page on screen is
 * resumed.
 */
package app.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.fragments.FragmentHolder

/** Pages through a [FragmentHolder]'s child screens. */
class ChildFragmentAdapter(val holder: FragmentHolder, fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = holder.fragments.size

    /**
     * The position indexes the list directly, so it must stay below getCount.
     */
    override fun getItem(position: Int): Fragment = holder.fragments[position]
}
