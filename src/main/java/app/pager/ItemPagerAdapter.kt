/*
 * Adapts an item list to a ViewPager by reusing pooled page holders, each wrapping a DraggableView
 * that pageBinder fills with its item. instantiateItem takes a free holder from the single bucket
 * or creates one, while destroyItem only detaches the view and frees the holder. saveState records
 * each attached page's view hierarchy by position, and restoreState reloads that map so
 * instantiateItem can reapply it later.
 */
package app.pager

import app.dispatch2.DelegateHolder

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import pool.PageBucket
import binder.PageBinder
import widget.DraggableView

import java.util.ConcurrentModificationException

class ItemPagerAdapter(
    private val context: Context,
    val items: ArrayList<Any>,
    private val pageBinder: PageBinder,
    private val dragEnabled: Boolean
) : PagerAdapter() {
    /**
     * Buckets of reusable holders keyed by view type; only key 0 is used.
     */
    private val viewHolders = SparseArray<PageBucket>()
    /**
     * Saved hierarchy Bundles keyed by page position, kept for pages that are no longer attached.
     */
    private var savedStates = SparseArray<Parcelable>()
    private val pages: ArrayList<PageHolder> = ArrayList()

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        if (item is PageHolder) {
            container.removeView(item.view)
            // The holder stays in its bucket, so the next instantiateItem can reuse it.
            item.inUse = false
        }
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItemPosition(item: Any): Int {
        // Returning POSITION_NONE makes ViewPager destroy and recreate every page on
        // notifyDataSetChanged, so each page is rebound to the current items.
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val type = 0
        var bucket = viewHolders[type]
        if (bucket == null) {
            bucket = PageBucket(this)
            viewHolders.put(type, bucket)
        }
        var holder: PageHolder? = null
        for (h in bucket.holders) {
            if (!h.inUse) {
                holder = h
                break
            }
        }
        // When no holder is free, a new view is built whose dragging is enabled only when
        // dragEnabled is set.
        if (holder == null) {
            val page = bucket.owner
            val view = DraggableView(page.context)
            view.isEnabled = page.dragEnabled
            view.setOnViewDragListener(DelegateHolder(view, 19))
            holder = PageHolder(page, view)
            page.pages.add(holder)
            bucket.holders.add(holder)
        }
        holder.inUse = true
        holder.position = position
        val view: View? = holder.view
        container.addView(view)
        holder.position = position

        val page = holder.owner
        val pageBinder = page.pageBinder
        val binding = holder.binding
        pageBinder.bind(binding, page.items[position])

        // State is restored only when a Bundle exists for this exact position.
        val savedState = savedStates[position]
        var state: SparseArray<Parcelable>? = null
        if (savedState is Bundle) {
            state = if (savedState.containsKey(KEY_SAVED_STATE)) {
                savedState.getSparseParcelableArray(KEY_SAVED_STATE)
            } else {
                null
            }
        }
        if (state != null) {
            view?.restoreHierarchyState(state)
        }

        return holder
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return obj is PageHolder && obj.view == view
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        if (state is Bundle) {
            // Setting the loader lets the nested Parcelables be read back; when the array is
            // missing, an empty map is used instead.
            state.classLoader = loader
            savedStates = state.getSparseParcelableArray<Parcelable>(KEY_SAVED_STATES) ?: SparseArray()
        }
    }

    override fun saveState(): Parcelable {
        val inUse = ArrayList<PageHolder>()
        val typeCount = viewHolders.size()
        for (i in 0 until typeCount) {
            // Fails fast if the bucket map changes size while it is being walked.
            if (typeCount != viewHolders.size()) {
                throw ConcurrentModificationException()
            }
            viewHolders.keyAt(i)
            val bucket = viewHolders.valueAt(i)
            for (h in bucket.holders) {
                if (h.inUse) {
                    inUse.add(h)
                }
            }
        }
        // Only attached pages are saved. For example, if pages 2 and 3 are attached, keys 2 and 3
        // are updated while key 0 keeps its earlier state.
        for (h in inUse) {
            val state = SparseArray<Parcelable>()
            h.view.saveHierarchyState(state)
            val bundle = Bundle()
            bundle.putSparseParcelableArray(KEY_SAVED_STATE, state)
            savedStates.put(h.position, bundle)
        }
        val bundle = Bundle()
        bundle.putSparseParcelableArray(KEY_SAVED_STATES, savedStates)
        return bundle
    }

    companion object {
        private const val KEY_SAVED_STATE = "a"
        private const val KEY_SAVED_STATES = "b"
    }
}
