/*
 * RecyclerView adapter for a paged list that shows item rows, optional header rows and a loading
 * footer. Each new page goes through submitItems, which optionally inserts headers, updates the
 * no-data flag, appends the footer when more may come, then diffs against the previous list. A
 * scroll listener is attached after the first posted frame. It shares its page and loading
 * counters with this adapter, which resets and reads them. Subclasses create and bind the plain
 * item rows.
 */
package app.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalbevan.giaibai.R
import app.base.ListItem
import app.databinding.BaseBinding
import com.jalbevan.giaibai.model.state.PageState
import diff.MultiTypeDiffCallback

abstract class LoadMoreAdapter(
    val recyclerView: RecyclerView,
    val pageState: PageState
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The displayed rows, including header and footer rows; adapter positions index this list.
     */
    val items = mutableListOf<ListItem>()
    /**
     * One footer instance, appended to and removed from items by submitItems.
     */
    val loadingModel = LoadingModel()
    var scrollListener: LoadMoreScrollListener? = null
    var loadMoreListener: OnLoadMoreListener? = null
    var loadState: LoadState = LoadState.NONE

    init {
        // Runs after the posted message, so a layout manager set after construction is seen; only
        // LinearLayoutManager and its subclasses get a listener, and without one the page reads as
        // 0.
        recyclerView.post {
            if (recyclerView.layoutManager is LinearLayoutManager) {
                scrollListener = LoadMoreScrollListener(
                    this@LoadMoreAdapter,
                    recyclerView.layoutManager
                )
                recyclerView.addOnScrollListener(scrollListener!!)
            }
        }
    }

    fun submitItems(inputItems: List<ListItem>) {
        // Page 0 means a fresh list, so the listener's counters start over before it is shown.
        if((scrollListener?.currentPage?: 0) == 0)
            resetScrollState()
        var newItems = inputItems
        if (loadState != LoadState.NONE) {
            val newListItems = mutableListOf<ListItem>()
            if (inputItems.isNotEmpty()) {
                // One header, titled from the first item's header or empty when that is null, goes
                // above all the items.
                if (loadState == LoadState.SINGLE) {
                    val item = inputItems[0]
                    if (item is ListItem) {
                        val header = item.header
                        newListItems.add(HeaderModel(header ?: ""))
                        newListItems.addAll(inputItems)
                    }
                } else if (loadState == LoadState.MUTIL) {
                    // A header goes before each item whose non-null header differs from the last
                    // one; headers A, A, B give header A, item, item, header B, item.
                    var preHeader = ""
                    for (o in inputItems) {
                        if (o is ListItem) {
                            val header = o.header
                            if (header != null && header != preHeader) {
                                newListItems.add(HeaderModel(header ?: ""))
                                preHeader = header ?: ""
                            }
                        }
                        newListItems.add(o)
                    }
                }
            }
            // With headers on and empty input, the list becomes empty.
            newItems = newListItems
        }
        // Copied before items is replaced, so the diff has the old rows.
        val oldItems = ArrayList<ListItem>(items)
        items.clear()
        items.addAll(newItems)
        // Drops the footer if the input carried it.
        items.remove(loadingModel)
        // No data only when nothing is shown and no later page than the first has been asked for.
        pageState.isNoData.set(
            items.isEmpty() && (scrollListener?.currentPage
                ?: 0) <= 1
        )
        // The footer is added when the list, headers counted, has at least 10 rows and the end is
        // not flagged; 12 rows put it at index 12.
        if(newItems.isNotEmpty() && newItems.size >= 10 && !pageState.isEndLoadMore.get())
            items.add(loadingModel)
        val result =
            DiffUtil.calculateDiff(MultiTypeDiffCallback(oldItems, items, 6))
        // Sends item-level insert, remove and change notifications rather than a full refresh.
        result.dispatchUpdatesTo(this)
    }

    /**
     * Setting loading true blocks requests until the item count next grows above zero.
     */
    fun resetScrollState() {
        scrollListener?.let {
            it.currentPage = 0
            it.previousTotal = 0
            it.loading = true
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Anything that is neither footer nor header is a plain item row.
     */
    override fun getItemViewType(i: Int): Int {
        val item = items[i]
        return when (item) {
            is LoadingModel -> ViewType.VIEW_LOADING.id
            is HeaderModel -> ViewType.VIEW_HEADER.id
            else -> ViewType.VIEW_ITEM.id
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LoadingViewHolder -> {
            }
            is HeaderViewHolder -> {
                val model = items[position] as HeaderModel
                holder.titleView.text = model.title
            }
            else -> bindItemViewHolder(holder, items[position])
        }
    }

    abstract fun bindItemViewHolder(holder: RecyclerView.ViewHolder, item: ListItem)

    /**
     * The footer is inflated through data binding, the header from an overridable layout, items by
     * the subclass.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewType.VIEW_LOADING.id -> {
                val binding = DataBindingUtil.inflate<BaseBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_loading,
                    parent,
                    false
                )
                LoadingViewHolder(binding.root)
            }
            ViewType.VIEW_HEADER.id -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(getHeaderLayoutId(), parent, false)
                HeaderViewHolder(view)
            }
            else -> {
                createItemViewHolder(parent)
            }
        }
    }

    abstract fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    @LayoutRes
    open fun getHeaderLayoutId(): Int = R.layout.item_header

    /** Whether a page request is running; clearing it lets the next scroll ask for more. */
    var isLoading: Boolean
        get() = scrollListener?.loading ?: false
        set(value) {
            // Without a listener the setter does nothing and the getter reads false.
            scrollListener?.loading = value
        }

    /** Ends the running page request, so the next scroll to the end asks for more. */
    fun loadMoreFinished() {
        isLoading = false
    }
    /** The screens' name for [loadState]: how rows get their headers. */
    var headerType: LoadState
        get() = loadState
        set(value) { loadState = value }
}
