/*
 * Routes a row tap to the right callback. Each list gives every row an ItemClickListener holding a
 * kind number, an owner (adapter, view holder or presenter) and the row's item. onClick casts the
 * owner and item back to the types that kind expects and calls the owner's listener. The three
 * constructor values are its only state, so the kind number is the only contract between the code
 * that builds the listener and this dispatch. Most kinds pass the item on unchanged; kind 3 opens
 * a web page screen, kind 4 moves the tab selection, and kinds 17 and 18 animate an expand icon.
 */
package app.ui.adapter

import android.content.Intent
import android.view.View
import app.adapter.HistoryNotificationAdapter
import app.adapter2.MultiHandler
import app.adapter3.CategoryViewHolder
import app.adapter3.ContentListAdapter
import app.adapter3.FunctionViewHolder
import app.adapter3.TextViewHolder
import app.createpost.ItemType
import app.data.repository.GiftCodeListener
import app.dispatch2.DispatchHandler
import app.home.CategoryPresenter
import app.holder.ContentPresenter
import app.holder.ScanPresenter
import app.holder.SuggestPresenter
import app.posts.NotificationFragment
import app.rx.functions.CompositeHandler
import app.scan2.ItemHolder
import rewards.GameItemAdapter
import rewards.RewardAdapter
import tabs.SelectionViewHolder
import tabs.TabAdapter
import app.ticket.TicketMethodAdapter
import app.ui.list.FeedAdapter
import app.ui.solver.DocumentSectionViewHolder
import app.ui.solver.DocumentViewHolder
import com.jalbevan.giaibai.model.ActivityHistoryModel
import com.jalbevan.giaibai.model.CategoryModel
import com.jalbevan.giaibai.model.ContentModel
import com.jalbevan.giaibai.model.DrataDorModel
import com.jalbevan.giaibai.model.DocumentModel
import com.jalbevan.giaibai.model.DocumentSection
import com.jalbevan.giaibai.model.GameItemModel
import com.jalbevan.giaibai.model.GameRankModel
import com.jalbevan.giaibai.model.GiftCodeModel
import com.jalbevan.giaibai.model.InAppProductModel
import com.jalbevan.giaibai.model.NotificationSystemModel
import com.jalbevan.giaibai.model.QuestModel
import com.jalbevan.giaibai.model.RankModel
import com.jalbevan.giaibai.model.RedeemableProductModel
import com.jalbevan.giaibai.model.RedeemableTicketModel
import com.jalbevan.giaibai.model.ScanModel
import com.jalbevan.giaibai.model.SuggestModel
import com.jalbevan.giaibai.model.TicketMethodModel
import com.jalbevan.giaibai.model.VipToDiamondModel
import com.jalbevan.giaibai.view.webview.WebviewActivity

// Shared click listener; kind selects which owner/item pair the click is dispatched for.
class ItemClickListener(
        val kind: Int,
        val target: Any,
        val value: Any?
) : View.OnClickListener {
    /**
     * The clicked view is not used. Every cast is a plain as, so a kind paired with the wrong
     * owner or item type is not caught when the listener is built; it throws ClassCastException on
     * the first tap.
     */
    override fun onClick(view: View) {
        when (kind) {
            // Kind 0 is built in RankListAdapter.bindRank. Its presenter is a CompositeHandler, or
            // a plain action that every row tap runs.
            0 -> {
                val adapter = target as RankListAdapter
                val item = value as RankModel
                (adapter.presenter as? CompositeHandler)?.onItemClick(item) ?: (adapter.presenter as () -> Unit)()
            }
            // Only the RankPeriod constructor of RankListAdapter stores a MultiHandler, so kind 1
            // must come from a list built that way, whose rows hold GameRankModel.
            1 -> {
                val adapter = target as RankListAdapter
                val item = value as GameRankModel
                (adapter.presenter as MultiHandler).onItemClick(item)
            }
            2 -> {
                val holder = target as HistoryNotificationAdapter
                val item = value as ActivityHistoryModel
                holder.listener.onItemClick(item)
                return
            }
            3 -> {
                // The feed adapter's listener must be a DispatchHandler whose target is a
                // NotificationFragment. The fragment is used only to reach its activity for
                // starting the next screen.
                val adapter = target as FeedAdapter
                val item = value as NotificationSystemModel
                (adapter.listener as DispatchHandler).let { handler ->
                    val notificationFragment = handler.target as NotificationFragment
                    // requireActivity throws IllegalStateException if the fragment is no longer
                    // attached, so a tap that lands after detach fails here rather than being
                    // dropped.
                    val context = notificationFragment.requireActivity()
                    val title = "Thông Báo"
                    val url = item.htlmLink
                    // Opens WebviewActivity with the item's link under KEY_LINK and the fixed
                    // title string under KEY_TITLE.
                    val it = Intent(context, WebviewActivity::class.java)
                    it.putExtra("KEY_LINK", url)
                    it.putExtra("KEY_TITLE", title)
                    context.startActivity(it)
                }
                return
            }
            4 -> {
                val adapter = target as TabAdapter
                val item = value as SelectionViewHolder

                // adapterPosition is RecyclerView.NO_POSITION (-1) when the holder has no current
                // row, for example after its row was removed, so a negative value means there is
                // nothing to select.
                val position = item.adapterPosition
                if (position < 0) return
                // The adapter updates its selection by position first, then records the tab object
                // and tells tabHost, so tabHost sees selectedTab already set.
                adapter.selectTab(position)
                val tab = adapter.tabs[position]
                adapter.selectedTab = tab
                adapter.tabHost.onScanResult(tab)
            }
            5 -> {
                // Kind 5 keeps the adapter in value and the item in target, the reverse of every
                // other kind, so it must be built as ItemClickListener(5, item, adapter).
                val adapter = value as GameItemAdapter
                val item = target as InAppProductModel
                adapter.listener.onItemClick(item)
            }
            6 -> {
                // Kinds 6 to 9 and 22 all go to the same RewardAdapter listener, and only the kind
                // decides which model type the item is cast to before onItemClick.
                val adapter = target as RewardAdapter
                val item = value as DrataDorModel
                adapter.listener.onItemClick(item)
            }
            7 -> {
                val adapter = target as RewardAdapter
                val item = value as RedeemableProductModel
                adapter.listener.onItemClick(item)
            }
            8 -> {
                val adapter = target as RewardAdapter
                val item = value as RedeemableTicketModel
                adapter.listener.onItemClick(item)
            }
            9 -> {
                val adapter = target as RewardAdapter
                val item = value as VipToDiamondModel
                adapter.listener.onItemClick(item)
            }
            10 -> {
                val adapter = target as CategoryViewHolder
                val item = value as CategoryModel
                adapter.listener.showCategoryDialog(item)
            }
            11 -> {
                val adapter = target as FunctionViewHolder
                val item = value as ItemType
                adapter.listener.onItemClick(item)
            }
            12 -> {
                val adapter = target as TextViewHolder
                val item = value as String
                adapter.onItemClickListener.onItemClick(item)
            }
            13 -> {
                val adapter = target as ContentPresenter
                val item = value as ContentModel
                adapter.listener.onItemSelected(item)
            }
            14 -> {
                val adapter = target as CategoryPresenter
                val item = value as CategoryModel
                adapter.listener.showCategoryDialog(item)
            }
            15 -> {
                val adapter = target as SuggestPresenter
                val item = value as SuggestModel
                adapter.listener.onSuggestClick(item)
            }
            16 -> {
                val adapter = target as ScanPresenter
                val item = value as ScanModel
                adapter.listener.onScanClick(item)
            }
            17 -> {
                // Kinds 17 and 18 do the same work for a section row and a document row. They read
                // isExpanded without changing it: for a collapsed item (false) the icon turns to
                // 90 degrees over 100 ms and setFree(true) is bound, and for an expanded one it
                // turns back to 0 with setFree(false).
                val viewHolder = target as DocumentSectionViewHolder
                val item = value as DocumentSection
                viewHolder.binding.let {
                    it.imageView.animate().setDuration(100)
                        .rotation(if (item.isExpanded) 0F else 90F).start()
                    it.setFree(!item.isExpanded)
                    // executePendingBindings applies the new free value in this frame instead of
                    // waiting for the next binding pass.
                    it.executePendingBindings()
                }
            }
            18 -> {
                val viewHolder = target as DocumentViewHolder
                val item = value as DocumentModel
                viewHolder.binding.let {
                    it.iconView.animate().setDuration(100)
                        .rotation(if (item.isExpanded) 0F else 90F).start()
                    it.setFree(!item.isExpanded)
                    it.executePendingBindings()
                }
            }
            19 -> {
                val viewHolder = target as ItemHolder
                val item = value as ScanModel
                viewHolder.listener.onScanClick(item)
            }
            20 -> {
                // The content list's listener is cast to GiftCodeListener, so any other listener
                // type throws on tap.
                val adapter = target as ContentListAdapter
                val item = value as GiftCodeModel
                (adapter.listener as GiftCodeListener).onItemClick(item)
            }
            21 -> {
                val adapter = target as GameItemAdapter
                val item = value as GameItemModel
                adapter.listener.onItemClick(item)
            }
            22 -> {
                val adapter = target as RewardAdapter
                val item = value as QuestModel
                adapter.listener.onItemClick(item)
            }
            else-> {
                // Every kind not matched above, including any unknown number, lands here. It is
                // treated as a ticket method row and must carry a TicketMethodAdapter and a
                // TicketMethodModel.
                val adapter = target as TicketMethodAdapter
                val item = value as TicketMethodModel
                adapter.listener.onItemClick(item)
            }
        }
    }
}
