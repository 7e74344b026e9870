/*
 * Serves five list kinds from one untyped item list, chosen by viewType: 1 redeemable products, 2
 * tickets, 3 VIP-to-diamond offers, 0 DrataDor models, and any other value quests. userScore is
 * the one value all rows share. Product, ticket, offer and diamond rows bind it directly, and
 * quest rows compare it to each quest's score to decide whether to highlight the row. Quest lists
 * are changed in place, either by marking quests claimed or by removing them, and each change
 * redraws the whole list.
 */
package rewards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.ItemClickListener
import com.jalbevan.giaibai.model.DrataDorModel
import com.jalbevan.giaibai.model.GamePrizeModel
import com.jalbevan.giaibai.model.QuestModel
import com.jalbevan.giaibai.model.QuestStatusEnum
import com.jalbevan.giaibai.model.RedeemableProductModel
import com.jalbevan.giaibai.model.RedeemableTicketModel
import com.jalbevan.giaibai.model.VipToDiamondModel
import app.databinding.DrataDorBinding
import app.databinding.QuestItemBinding
import app.databinding.RedeemableProductItemBinding
import app.databinding.RedeemableTicketBinding
import app.databinding.VipPriceBinding
import app.ticket.QuestViewHolder
import app.data.repository.GiftCodeListener

class RewardAdapter(
    val listener: GiftCodeListener,
    val viewType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<Any>()
    /**
     * Setting it does not redraw; rows show the old value until they are bound again.
     */
    var userScore = 0

    init {
        when (viewType) {
            4 -> {
                // Starting at -1 means even a quest with score 0 is not highlighted until a real
                // score is set.
                userScore = -1
            }

        }
    }

    override fun getItemCount(): Int {
        return when (viewType) {
            1 -> items.size
            2 -> items.size
            3 -> items.size
            0 -> items.size
            else -> items.size
        }
    }

    /**
     * Every row uses the layout picked by this.viewType; the per-row viewType argument is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            1 -> {
                PrizeViewHolder(this, RedeemableProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            2 -> {
                TicketViewHolder(this, RedeemableTicketBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            3 -> {
                ExchangeViewHolder(this, VipPriceBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            0 -> {
                DiamondViewHolder(this, DrataDorBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            else -> {
                QuestViewHolder(this, QuestItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (this.viewType) {
            1 -> {
                val viewHolder = holder as PrizeViewHolder
                val item = items[position]
                val prize = item as RedeemableProductModel
                viewHolder.binding.product = prize
                viewHolder.binding.setAvailablePoints(viewHolder.adapter.userScore)
                viewHolder.binding.root.setOnClickListener(ItemClickListener(7, viewHolder.adapter, prize))

            }
            2 -> {
                val viewHolder = holder as TicketViewHolder
                val item = items[position]
                val ticket = item as RedeemableTicketModel
                viewHolder.binding.ticket = ticket
                viewHolder.binding.setPoints(viewHolder.adapter.userScore)
                viewHolder.binding.root.setOnClickListener(ItemClickListener(8, viewHolder.adapter, ticket))
            }
            3 -> {
                val viewHolder = holder as ExchangeViewHolder
                val item = items[position]
                val ticket = item as VipToDiamondModel
                viewHolder.binding.vipModel = ticket
                viewHolder.binding.setPriceVip(viewHolder.adapter.userScore)
                viewHolder.binding.root.setOnClickListener(ItemClickListener(9, viewHolder.adapter, ticket))
            }
            0 -> {
                bindDiamond(holder, position)
            }
            else -> {
                val vh = holder as QuestViewHolder
                val item = items[position]
                val model = item as QuestModel
                vh.binding.quest = model
                // Highlighted when reachable and not yet claimed: with userScore 50, a quest of
                // score 30 is highlighted, the same quest once CLAIMED is not, and a quest of
                // score 60 is not.
                if (model.score <= vh.adapter.userScore && model.status != QuestStatusEnum.CLAIMED) {
                    vh.binding.setSelected(true)
                } else {
                    vh.binding.setSelected(false)
                }
                // Only the title view takes quest clicks, not the whole row.
                vh.binding.titleView.setOnClickListener(ItemClickListener(22, vh.adapter, model))
            }
        }

    }

    private fun bindDiamond(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as DiamondViewHolder
        val item = items[position]
        val model = item as DrataDorModel
        vh.binding.model = model
        vh.binding.setDiamonds(vh.adapter.userScore)
        vh.binding.root.setOnClickListener(ItemClickListener(6, vh.adapter, model))
    }

    /**
     * The cast treats every entry as a QuestModel, so this is for quest lists only. Every quest
     * whose id equals the prize's questId is marked claimed and stays in the list, unlike
     * removeQuest.
     */
    fun markQuestClaimed(quest: GamePrizeModel) {
        (items as ArrayList<QuestModel>).forEach { item ->
            if (item.id == quest.questId) {
                item.status = QuestStatusEnum.CLAIMED
            }
        }
        notifyDataSetChanged()
    }


    /** Drops the quest whose prize was just claimed (the prize names it by questId). */
    fun removeQuest(prize: com.jalbevan.giaibai.model.GamePrizeModel) {
        // Entries that are not quests are never removed; every quest matching questId is.
        items.removeAll { it is com.jalbevan.giaibai.model.QuestModel && it.id == prize.questId }
        notifyDataSetChanged()
    }
    /** Hands the clicked item to [onClick]; viewType 4 lists quests. */
    @Suppress("UNCHECKED_CAST")
    constructor(onClick: (Nothing) -> Unit, viewType: Int = 4) : this(object : GiftCodeListener {
        // The caller's lambda receives whatever model the clicked row passes, so its parameter
        // type must match the list's viewType.
        override fun onItemClick(item: Any?) {
            (onClick as (Any?) -> Unit)(item)
        }
    }, viewType)

    /** Set while a reload is on its way. */
    var isLoading = false

    /** The user's points, as the redeemable products list names [userScore]. */
    var points: Int
        get() = userScore
        set(value) {
            // Plain alias for userScore; callers redraw rows themselves.
            userScore = value
        }
}
