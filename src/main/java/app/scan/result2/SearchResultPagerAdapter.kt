/*
 * Builds one ViewPager page per entry in items: a ScanResultFragment carrying the entry,
 * searchData and fromType when the entry is an OutBookInAppModel, otherwise a SearchFragment. Page
 * fragments are added, removed and re-capped through one pending FragmentTransaction, which
 * instantiateItem, destroyItem and setPrimaryItem open lazily and finishUpdate commits
 * synchronously, so ViewPager's startUpdate, item calls, finishUpdate order is relied on.
 * fragments and savedStates are parallel lists indexed by position. When a page is destroyed its
 * instance state goes into savedStates and is reapplied when that position is rebuilt, and
 * saveState and restoreState carry both lists across a Bundle.
 */
package app.scan.result2

import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.PagerAdapter
import app.base.BaseFragment
import app.scan.result.ScanMode
import app.scan.result3.ScanResultFragment
import app.websearch.SearchFragment
import com.jalbevan.giaibai.model.OutBookInAppModel

class SearchResultPagerAdapter(
    private val fragmentManager: FragmentManager, val fromType: ScanMode
) : PagerAdapter() {
    /**
     * Set only while commitNowAllowingStateLoss runs; a nested finishUpdate during that commit
     * skips committing and just clears currentTransaction.
     */
    private var executingTransaction = false

    /**
     * Null means no transaction is open; every method that changes fragments opens one if needed,
     * and finishUpdate commits it and resets it to null.
     */
    private var currentTransaction: FragmentTransaction? = null

    /**
     * Indexed by page position; a null entry means there is no saved state, so that page is built
     * fresh.
     */
    private var savedStates: ArrayList<Fragment.SavedState?> = ArrayList()
    /**
     * A null slot means no live fragment at that position, which makes instantiateItem create one.
     */
    var fragments: ArrayList<Fragment?> = ArrayList()
    private var currentPrimaryItem: Fragment? = null
    /**
     * Fixed at 1, so pages are managed by capping their lifecycle with setMaxLifecycle rather than
     * by user-visible hints.
     */
    private val behavior = 1
    /**
     * Each entry is one page; its runtime type decides both the fragment built and the page title.
     */
    val items: ArrayList<Any> = ArrayList()

    /**
     * Holds the fragment for each currently instantiated position; entries are put by
     * instantiateItem and removed by destroyItem.
     */
    private var activeFragments = SparseArray<BaseFragment>()

    /**
     * Copied into each ScanResultFragment's arguments only when that page is created, so later
     * changes reach only pages built afterwards.
     */
    var searchData: String = ""

    /**
     * Queues the removal instead of committing it; the state is saved only for a fragment that
     * isAdded, so a page never attached comes back with no saved state.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        activeFragments.remove(position)

        val fragment: Fragment = obj as Fragment
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction()
        }
        // Pads with nulls so set cannot go out of range, e.g. size 1 and position 3 adds three
        // nulls to reach size 4.
        while (savedStates.size <= position) savedStates.add(null)

        savedStates.set(
            position,
            if (fragment.isAdded) fragmentManager.saveFragmentInstanceState(fragment) else null
        )
        // Clearing the slot makes the next instantiateItem at this position build a new fragment,
        // which then receives the state saved just above.
        fragments.set(position, null)

        currentTransaction!!.remove(fragment)
        // Forgets the removed fragment so a later setPrimaryItem does not try to demote it.
        if (fragment.equals(currentPrimaryItem)) {
            currentPrimaryItem = null
        }
    }

    /**
     * Commits synchronously, so queued adds and removes are applied before ViewPager matches views
     * with isViewFromObject; allowing state loss keeps the commit from throwing after the host has
     * saved its state.
     */
    override fun finishUpdate(container: ViewGroup) {
        if (currentTransaction != null) {
            if (!executingTransaction) {
                try {
                    executingTransaction = true
                    currentTransaction!!.commitNowAllowingStateLoss()
                } finally {
                    executingTransaction = false
                }
            }
            // Cleared even when the commit was skipped, so the next update opens a new
            // transaction.
            currentTransaction = null
        }
    }

    override fun getCount(): Int {
        return items.size
    }

    /**
     * Returning POSITION_NONE for every page makes notifyDataSetChanged destroy and re-create all
     * pages, so changes to items show up.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Model pages are numbered from one, e.g. position 0 gives "Bài 1"; any other item is
        // titled "Google".
        return if (items[position] is OutBookInAppModel) {
            "Bài " + (position + 1)
        } else "Google"
    }

    /**
     * Reuses the fragment already in fragments, e.g. one restored by restoreState, without
     * touching the transaction; otherwise builds, configures and queues a new one.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        var fragment: Fragment? = null
        if (fragments.size > position) {
            fragment = fragments.get(position)
        }
        if (fragment == null) {
            if (currentTransaction == null) {
                currentTransaction = fragmentManager.beginTransaction()
            }
            fragment = when (items.get(position)) {
                is OutBookInAppModel -> {
                    ScanResultFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable("DATA", items.get(position) as OutBookInAppModel)
                            putString("SEARCH_DATA", this@SearchResultPagerAdapter.searchData)
                            putSerializable("KEY_FROM_TYPE", this@SearchResultPagerAdapter.fromType)
                        }
                    }
                }
                else -> {
                    SearchFragment()
                }
            }

            // The saved state has to be set before the fragment is added for it to be used when
            // the fragment is created.
            if (savedStates.size > position) {
                val fss: Fragment.SavedState? = savedStates.get(position)
                if (fss != null) {
                    fragment.setInitialSavedState(fss)
                }
            }
            while (fragments.size <= position) {
                fragments.add(null)
            }
            // New pages start with their menu hidden; setPrimaryItem shows the menu only for the
            // current page.
            fragment.setMenuVisibility(false)
            if (behavior == 0) fragment.setUserVisibleHint(false)
            fragments.set(position, fragment)
            currentTransaction!!.add(container.id, fragment)
            if (behavior == 1) {
                // Pages that are not the primary item are capped at STARTED
                currentTransaction!!.setMaxLifecycle(fragment, Lifecycle.State.STARTED)
            }
        }

        // Throws ClassCastException for any page fragment that is not a BaseFragment, restored
        // ones included.
        val newFragment: BaseFragment = fragment as BaseFragment

        activeFragments.put(position, newFragment)

        return newFragment
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return (`object` as Fragment).view == view
    }

    /**
     * Rebuilds both lists from a Bundle written by saveState: the "states" array gives savedStates
     * in position order, and each "f" key gives back a live fragment.
     */
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        if (state != null) {
            val bundle: Bundle = state as Bundle
            bundle.setClassLoader(loader)

            val fss: Array<Parcelable?>? =
                bundle.getParcelableArray("states")

            savedStates.clear()
            fragments.clear()

            fss?.forEachIndexed { index, f -> savedStates.add(f as Fragment.SavedState?) }
            for (key: String in bundle.keySet()) {
                if (key.startsWith("f")) {
                    // For example the key "f2" gives index 2, and fragments is padded with nulls
                    // to size 3 before the slot is filled.
                    val index: Int = key.substring(1).toInt()
                    val f: Fragment? = fragmentManager.getFragment(bundle, key)
                    if (f != null) {
                        while (fragments.size <= index) {
                            fragments.add(null)
                        }
                        f.setMenuVisibility(false)
                        fragments[index] = f
                    } else Log.w("FragmentStatePagerAdapt", "Bad fragment at key $key")
                }
            }
        }
    }

    /**
     * Returns null when no states were saved and no fragment is added.
     */
    override fun saveState(): Parcelable? {
        var state: Bundle? = null
        if (savedStates.size > 0) {
            state = Bundle()
            val fss = arrayOfNulls<Fragment.SavedState>(savedStates.size)
            savedStates.toArray(fss)
            state.putParcelableArray("states", fss)
        }
        for (i in 0 until fragments.size) {
            // Null slots and fragments that are not added are skipped, so no "f" key is written
            // for them.
            val f: Fragment = fragments[i] ?: continue
            if (f.isAdded) {
                if (state == null) {
                    state = Bundle()
                }
                val key: String = "f$i"
                fragmentManager.putFragment(state, key, f)
            }
        }
        return state
    }

    /**
     * Acts only when the primary page changes: the previous page loses its menu and is capped at
     * STARTED, and the new one shows its menu and may reach RESUMED once finishUpdate commits.
     */
    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        val fragment = `object` as Fragment
        if (fragment !== currentPrimaryItem) {
            if (currentPrimaryItem != null) {
                currentPrimaryItem!!.setMenuVisibility(false)
                if (behavior == 1) {
                    if (currentTransaction == null) {
                        currentTransaction = fragmentManager.beginTransaction()
                    }
                    currentTransaction!!.setMaxLifecycle(currentPrimaryItem!!, Lifecycle.State.STARTED)
                } else {
                    currentPrimaryItem!!.setUserVisibleHint(false)
                }
            }
            fragment.setMenuVisibility(true)
            if (behavior == 1) {
                if (currentTransaction == null) {
                    currentTransaction = fragmentManager.beginTransaction()
                }
                currentTransaction!!.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            } else {
                fragment.setUserVisibleHint(true)
            }
            currentPrimaryItem = fragment
        }
    }

    override fun startUpdate(container: ViewGroup) {
        // Fragments are added with container.id, so a container without an id is rejected before
        // any transaction starts.
        if (container.getId() === View.NO_ID) {
            throw IllegalStateException("ViewPager with adapter $this requires a view id")
        }
    }

}
