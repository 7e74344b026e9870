/*
 * Shows a paged ranking list in one of two row layouts, chosen once at construction: a RankTab
 * list of RankModel rows or a RankPeriod list of GameRankModel rows. The chosen constructor fixes
 * viewType, the tab enum and the presenter together. View creation and binding both switch on
 * viewType and cast tab back to the matching enum. Each bound row gets an ItemClickListener of
 * kind 0 or 1, which later casts presenter according to that same pairing.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.MultiHandler
import app.base.ListItem
import app.data.repository.GiftCodeListener
import app.databinding.RankItemBinding
import app.databinding.RankRewardBinding
import app.ranking.RankPeriod
import app.rx.functions.CompositeHandler
import app.tabs.GameRankViewHolder
import app.ui.base.LoadMoreAdapter
import com.jalbevan.giaibai.model.GameRankModel
import com.jalbevan.giaibai.model.RankModel
import com.jalbevan.giaibai.model.state.PageState
import ranking.RankTab

class RankListAdapter : LoadMoreAdapter {
    /**
     * Holds a MultiHandler, a CompositeHandler or a plain action, depending on the constructor.
     * ItemClickListener kinds 0 and 1 cast it back, so a new constructor must keep to those types.
     */
    val presenter: Any
    val tab: Enum<*>

    // 0 shows RankModel rows, 1 shows GameRankModel rows
    val viewType: Int

    constructor(
            recyclerView: RecyclerView,
            state: PageState,
            tab: RankPeriod,
            presenter: MultiHandler
    ) : super(
            recyclerView,
            state
    ) {
        // viewType 1 pairs a RankPeriod tab with a MultiHandler. Binding relies on that pairing
        // when it casts tab to RankPeriod.
        this.viewType = 1
        this.tab = tab
        this.presenter = presenter
    }

    constructor(
            recyclerView: RecyclerView,
            state: PageState,
            tab: RankTab,
            presenter: CompositeHandler
    ) : super(
            recyclerView,
            state
    ) {
        this.viewType = 0
        this.tab = tab
        this.presenter = presenter
    }

    /** A RankTab list whose row taps all run [onRowClick]. */
    constructor(recyclerView: RecyclerView, state: PageState, tab: RankTab, onRowClick: () -> Unit) : super(recyclerView, state) {
        this.viewType = 0
        this.tab = tab
        this.presenter = onRowClick
    }

    /**
     * The view holders are given this adapter so that binding can read tab from it and pass it to
     * the click listener as the owner.
     */
    override fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                val binding = DataBindingUtil.inflate<RankRewardBinding>(inflater, 2131558596, parent, false)
                RankViewHolder(this, binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<RankItemBinding>(inflater, 2131558582, parent, false)
                GameRankViewHolder(this, binding)
            }
        }
    }

    /**
     * Both view types use the same header layout.
     */
    override fun getHeaderLayoutId(): Int = when (viewType) {
            0 -> 2131558585
            else -> 2131558585
        }

    override fun bindItemViewHolder(viewHolder: RecyclerView.ViewHolder, item: ListItem) {
        when (viewType) {
            0 -> bindRank(viewHolder, item)
            else -> {
                val holder = viewHolder as GameRankViewHolder
                val rankModel = item as GameRankModel
                holder.run {
                    binding.rankModel = rankModel
                    binding.setTimeFilter(adapter.tab as RankPeriod)
                    // Each rebind replaces the row's click listener, so a recycled view always
                    // dispatches the item it now shows.
                    binding.root.setOnClickListener(
                            ItemClickListener(1, adapter, rankModel)
                    )
                    binding.executePendingBindings()
                }
            }
        }
    }

    private fun bindRank(viewHolder: RecyclerView.ViewHolder, item: ListItem) {
        val holder = viewHolder as RankViewHolder
        val rank = item as RankModel
        holder.run {
            binding.rank = rank
            binding.setRankType(adapter.tab as RankTab)
            binding.setFormatter()
            binding.root.setOnClickListener(
                    ItemClickListener(0, adapter, rank)
            )
            binding.executePendingBindings()
        }
    }

    /** Told when a row is clicked; set by the screen that shows the list. */
    var onItemClickListener: Any? = null
}
