/*
 * Supplies the fragments for a swipeable tab strip whose tabs are ranking, notification or feed
 * tabs, selected by pageType. Titles, the page count and the fragment built for each position all
 * come from the tabs array, which must hold the enum type that pageType names. instantiateItem and
 * destroyItem keep the fragments array in step with the pages the pager currently holds, so other
 * code can look up the live fragment at a position.
 */
package app.ui.adapter

import android.os.Bundle
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.answers.SocialTabFragment
import app.base.BaseFragment
import app.feed.FeedTab
import app.list.RankingFragment
import app.notify.CategoryTab
import app.notify.ui.NotificationFragment as UserNotificationFragment
import app.posts.NotificationFragment
import app.storage.UserPrefs
import ranking.RankTab

// pageType 0: ranking tabs, 1: notification tabs, otherwise feed tabs
class TabPagerAdapter(
        fm: FragmentManager,
        val pageType: Int
) : FragmentStatePagerAdapter(fm) {
    /**
     * Both must be assigned before the pager first asks for a count or a page; reading either
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var tabs: Array<out Enum<*>>
    lateinit var fragments: SparseArray<Fragment>

    /**
     * Removes the position's entry before the base class tears the page down, so fragments holds
     * only pages that are still instantiated.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        when (pageType) {
            0 -> {
                fragments.remove(position)
                super.destroyItem(container, position, obj)
            }
            1 -> {
                fragments.remove(position)
                super.destroyItem(container, position, obj)
            }
            else -> {
                fragments.remove(position)
                super.destroyItem(container, position, obj)
            }
        }
    }


    override fun getCount(): Int {
        return when (pageType) {
            0 -> (tabs as Array<RankTab>).size
            1 -> (tabs as Array<CategoryTab>).size
            else -> (tabs as Array<FeedTab>).size
        }
    }

    override fun getPageTitle(position: Int): CharSequence = when (pageType) {
        0 -> (tabs as Array<RankTab>)[position].title
        1 -> (tabs as Array<CategoryTab>)[position].title
        else-> (tabs as Array<FeedTab>)[position].title
    }

    /**
     * Builds only feed tabs. A logged-in user gets PRIORITY, NEWEST and VIEWED and anyone else
     * gets the first two, so getCount then returns 3 or 2.
     */
    fun updateTabs(pref: UserPrefs) {
        val tabs = if (pref.isLoggedIn()) {
            arrayOf(FeedTab.PRIORITY, FeedTab.NEWEST, FeedTab.VIEWED)
        } else {
            arrayOf(FeedTab.PRIORITY, FeedTab.NEWEST)
        }
        this.tabs = tabs
    }

    /**
     * The base class either reuses a fragment it already holds for the position or calls getItem.
     * Either way, the result is recorded so it can be found by position.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return when (pageType) {
            0 -> {
                val fragment = super.instantiateItem(container, position) as Fragment
                fragments.put(position, fragment)
                fragment
            }
            1 -> {
                val fragment = super.instantiateItem(container, position) as Fragment
                fragments.put(position, fragment)
                fragment
            }
            else -> {
                // Feed pages are cast to BaseFragment, so whatever getItem returns for a feed tab
                // must extend it.
                val fragment = super.instantiateItem(container, position) as BaseFragment
                fragments.put(position, fragment)
                fragment
            }
        }
    }

    override fun getItem(position: Int): Fragment {
        return when (pageType) {
            0 -> {
                val tab = (tabs as Array<RankTab>)[position]
                RankingFragment(tab).apply {
                    arguments = Bundle()
                }
            }
            1 -> {
                val tab = (tabs as Array<CategoryTab>)[position]
                when (tab) {
                    CategoryTab.SYSTEM -> {
                        NotificationFragment().apply {
                            arguments = Bundle()
                        }
                    }
                    CategoryTab.USER -> {
                        UserNotificationFragment().apply {
                            arguments = Bundle()
                        }
                    }
                    else -> {
                        // A category other than SYSTEM or USER gets an empty Fragment.
                        Fragment()
                    }
                }
            }
            else -> {
                val tab = (tabs as Array<FeedTab>)[position]
                SocialTabFragment().apply {
                    arguments = Bundle().apply {
                        // The tab is passed as the serializable TAB argument, and fragment
                        // arguments are kept when the fragment is recreated from saved state.
                        putSerializable("TAB", tab)
                    }
                }
            }
        }
    }
}
