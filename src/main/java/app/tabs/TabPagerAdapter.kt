/*
 * Supplies a ViewPager with fragment pages in one of three setups fixed by mode at construction:
 * ranking periods (0), category book types (1) or pick content tabs (2). The untyped data and
 * source fields hold each setup's inputs. getCount, getItem, getPageTitle and instantiateItem all
 * cast these fields by mode, so a wrong constructor or assignment fails at the first cast. Pages
 * the pager instantiates are tracked in fragmentCache until they are destroyed, and saved pager
 * state is ignored, so pages are rebuilt through getItem.
 */
package app.tabs

import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.dispatch2.CameraCompatUtils
import app.diamond.GameType
import app.gamerank.RankingFragment
import app.data.repository.ItemClickListener
import app.model.content.PickTab
import app.ranking.RankPeriod
import app.ui.solver.CategoryFragment
import com.jalbevan.giaibai.model.CategoryModel
import com.jalbevan.giaibai.model.CategoryType
import com.jalbevan.giaibai.model.enums.TabContentType
import content.pick.PickFragment
import java.io.Serializable

class TabPagerAdapter : FragmentStatePagerAdapter {
    val mode: Int
    /**
     * Mode 0: data is a GameType and source an Array<RankPeriod>. Mode 1: data is a
     * List<CategoryType> and source a CategoryModel. Mode 2: data is an ItemClickListener and
     * source a PickTab, and either may be null.
     */
    var data: Any? = null
    var source: Serializable? = null

    /**
     * Holds the fragments the pager currently has instantiated, keyed by position. Entries are
     * added in instantiateItem and removed before delegating to the superclass in destroyItem.
     */
    var fragmentCache = SparseArray<Fragment>()

    /**
     * The manager is forced non-null here, so passing null through any public constructor throws a
     * NullPointerException.
     */
    private constructor(fragmentManager: FragmentManager?, mode: Int) : super(fragmentManager!!) {
        this.mode = mode
    }

    /**
     * This is the ranking setup. It leaves data and source null, so callers must assign the
     * GameType and the RankPeriod array before the pager first asks for its count or its pages.
     */
    constructor(fragmentManager: FragmentManager?) : this(fragmentManager, 0)

    constructor(clickListener: ItemClickListener?, fragmentManager: FragmentManager?, pickTab: PickTab?) : this(fragmentManager, 2) {
        data = clickListener
        source = pickTab
    }

    constructor(fragmentManager: FragmentManager?, categoryType: List<CategoryType>, category: CategoryModel) : this(
        fragmentManager,
        1
    ) {
        data = categoryType
        source = category
    }

    private fun restoreSavedFragments(state: Parcelable?, loader: ClassLoader?) {
    }

    /**
     * The three branches do the same work, and SparseArray.remove does nothing for a position that
     * has no cache entry.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        when (mode) {
            1 -> {
                fragmentCache.remove(position)
                super.destroyItem(container, position, `object`)
            }
            0 -> {
                fragmentCache.remove(position)
                super.destroyItem(container, position, `object`)
            }
            else -> {
                fragmentCache.remove(position)
                super.destroyItem(container, position, `object`)
            }
        }
    }

    override fun getCount(): Int {
        // Mode 2 has one page per TabContentType constant, which is the same array that getItem
        // and getPageTitle index by position.
        return when (mode) {
            0 -> (source as Array<RankPeriod>).size
            1 -> (data as List<*>).size
            else -> TabContentType.values().size
        }
    }

    override fun getItem(position: Int): Fragment {
        return when (mode) {
            0 -> {
                val key = (source as Array<RankPeriod>)[position]
                val type = data as GameType
                val fragment = RankingFragment()
                fragment.tab = key
                val b = Bundle()
                b.putSerializable("type", type)
                fragment.setArguments(b)
                fragment
            }
            1 -> {
                val key = (data as List<CategoryType>)[position]
                val category: CategoryModel = source as CategoryModel
                val name: String = category.name
                val id: Int = category.id
                val fragment: Fragment = CategoryFragment()
                val args = Bundle()
                args.putSerializable("KEY_BOOK_TYPE", key)
                args.putInt("KEY_CATEGORY_ID", id)
                args.putString("KEY_CATEGORY_NAME", name)
                fragment.setArguments(args)
                fragment
            }
            else -> {
                val key = TabContentType.values()[position]
                val fragment = PickFragment()
                val args = Bundle()
                args.putSerializable("KEY_TAB_CONTENT_TYPE", key)
                args.putSerializable("KEY_PICK_TYPE", source as PickTab?)
                fragment.setArguments(args)
                fragment
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return when (mode) {
            0 -> (source as Array<RankPeriod>)[position].title
            1 -> {
                val types = data as List<CategoryType>
                val n = types.size
                val category = source as CategoryModel
                // With zero or one type, the category name alone is the title. With more, for
                // example types [A, B] at position 1, the category's short name, a single space
                // and "B" are passed to concatThreeStringsPlain.
                if (n <= 1) {
                    category.name
                } else {
                    CameraCompatUtils.concatThreeStringsPlain(
                        category.shortName,
                        " ",
                        types[position].name
                    )
                }
            }
            else -> {
                TabContentType.values()[position].title
            }
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return when (mode) {
            0 -> {
                // super.instantiateItem returns the fragment it already holds for this position or
                // creates one through getItem; modes 1 and 2 cast to the class that their getItem
                // builds.
                val fragment = super.instantiateItem(container, position) as Fragment
                fragmentCache.put(position, fragment)
                fragment
            }
            1 -> {
                val fragment = super.instantiateItem(container, position) as CategoryFragment
                fragmentCache.put(position, fragment)
                fragment
            }
            else -> {
                val fragment = super.instantiateItem(container, position) as PickFragment
                // The listener is set here on every instantiation rather than in getItem, so a
                // fragment the superclass already holds gets it too.
                fragment.clickListener = data as ItemClickListener?
                fragmentCache.put(position, fragment)
                fragment
            }
        }
    }

    /**
     * Because the superclass is not called, the fragment states it saved are dropped, and pages
     * are created fresh from getItem with only their arguments.
     */
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        // Saved state is not restored.
    }

    /**
     * Modes 0 and 2 do nothing beyond the superclass step.
     */
    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        when (mode) {
            1 -> {
                // Only the shown page keeps nested scrolling enabled.
                val fragment = `object` as Fragment
                val tag = fragment.tag
                val view = fragment.view
                // If the page's view is not created yet, no flags change and no layout is
                // requested.
                if (view != null) {
                    val nestedScrollView = view.findViewWithTag<View>("nested")
                    if (nestedScrollView is NestedScrollView) {
                        nestedScrollView.isNestedScrollingEnabled = true
                    }

                    for (f in fragment.childFragmentManager.fragments) {
                        // This is a value comparison, so a child whose tag equals the page tag
                        // is left as it is.
                        if(f.tag != tag) {
                            val view = f.view
                            if (view != null) {
                                val v = view.findViewWithTag<View>("nested")
                                if (v is NestedScrollView) {
                                    v.isNestedScrollingEnabled = false
                                }
                            }
                        }
                    }

                    container.requestLayout()
                }
            }
            else -> {
            }
        }
    }
}
