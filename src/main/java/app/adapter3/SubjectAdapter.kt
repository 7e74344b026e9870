/*
 * Backs three pickers with one adapter whose kind is fixed by the constructor used. Kind decides
 * how the untyped items field is cast (Array<ItemType> for kind 0, ArrayList<Int> otherwise),
 * which layout and holder are built, and which bind path runs. The single listener field is stored
 * as SelectionListener and narrowed to DiamondListener or TypedHandler when holders are made.
 * State gates the photo item and is also passed to amount rows as their position variable.
 */
package app.adapter3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.model.enums.UserTypeEnum
import app.createpost.ItemType
import app.databinding.SelectableItemBinding
import app.databinding.IconTitleBinding
import app.databinding.ItemSelectionBinding
import app.diamond.DiamondListener
import app.holder.TypedHandler
import app.data.repository.SelectionListener
import app.ui.adapter.ItemClickAction
import java.util.ArrayList

class SubjectAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 0: function items, 1: diamond amounts, 2: ticket amounts
    val kind: Int
    var listener: SelectionListener? = null
    /**
     * A value of the wrong shape for the kind fails with ClassCastException on the first count or
     * bind.
     */
    var items: Any? = null
    var state: Int = 0
    var user: UserModel? = null

    /**
     * Leaves items and listener null, so assign both before the list lays out; getItemCount and
     * onCreateViewHolder force them non-null.
     */
    constructor() {
        this.kind = 0
    }

    constructor(user: UserModel?, listener: DiamondListener?) {
        this.kind = 1
        this.user = user
        this.listener = listener
        // Starting with an empty list makes the count 0 until amounts are added.
        this.items = java.util.ArrayList<Int>()
    }

    constructor(user: UserModel?, listener: TypedHandler?) {
        this.kind = 2
        this.user = user
        this.listener = listener
        this.items = java.util.ArrayList<Int>()
    }

    private fun bindDiamondItem(holder: RecyclerView.ViewHolder, position: Int) {
        val diamondHolder = holder as DiamondViewHolder
        val item = ((this.items as ArrayList<*>).get(position) as Number).toInt()
        diamondHolder.binding.amount = item
        // Elvis binds tighter than >=, so this reads (diamonds or 0) >= amount: a user with 30
        // diamonds gets false for 50 and true for 20, and no user counts as 0.
        diamondHolder.binding.selected = diamondHolder.adapter.user?.diamond ?: 0 >= item
        diamondHolder.binding.position = diamondHolder.adapter.state
        // The amount goes to the listener in place of the row index, so a tap on the 50 row
        // delivers 50.
        diamondHolder.binding.root.setOnClickListener(ItemClickListener(diamondHolder, item, 0))
    }

    @Suppress("UNCHECKED_CAST")
    private fun bindFunctionItem(holder: RecyclerView.ViewHolder, position: Int) {
        val functionViewHolder = holder as FunctionViewHolder
        val item: ItemType = (this.items as Array<ItemType>)[position]
        // Photo stays enabled below state 2, and at state 1 only for VIP users
        val enabled = if (item === ItemType.PHOTO) {
            val adapter = functionViewHolder.adapter
            // For example, state 1 with a non-VIP user gives false, state 0 gives true for anyone,
            // and state 3 gives false.
            adapter.state < 2 && (adapter.user?.type == UserTypeEnum.VIP || adapter.state != 1)
        } else {
            true
        }
        val binding = functionViewHolder.binding
        binding.item = item
        // The layout's selected variable receives the enabled flag; every item other than PHOTO is
        // enabled.
        binding.selected = enabled
        functionViewHolder.binding.root.setOnClickListener(ItemClickAction(11, functionViewHolder, item))
    }

    /**
     * A null items throws NullPointerException here through the !!.
     */
    override fun getItemCount(): Int {
        when(this.kind) {
            0 -> {
                return (this.items as Array<*>?)!!.size
            }
            1 -> {
                return (this.items as ArrayList<*>?)!!.size
            }
            else -> {
                return (this.items as ArrayList<*>?)!!.size
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(this.kind) {
            0 -> {
                bindFunctionItem(holder, position)
            }
            1 -> {
                bindDiamondItem(holder, position)
            }
            else -> {
                val ticketHolder = holder as TicketViewHolder
                val item = ((this.items as ArrayList<*>).get(position) as Number).toInt()
                ticketHolder.binding.amount = item
                // Same rule as diamonds, checked against ticketRemain.
                ticketHolder.binding.selected = ticketHolder.adapter.user?.ticketRemain ?: 0 >= item
                ticketHolder.binding.position = ticketHolder.adapter.state
                // Kind 1 makes ItemClickListener treat the holder as a TicketViewHolder.
                ticketHolder.binding.root.setOnClickListener(ItemClickListener(ticketHolder, item, 1))
            }
        }
    }

    /**
     * Ignores viewType; kind alone chooses layout and holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when(this.kind) {
            0 -> {
                val functionHolder = FunctionViewHolder(
                    this,
                    DataBindingUtil.inflate<IconTitleBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.icon_title_item,
                        parent,
                        false
                    ),
                    this.listener!!
                )
                return functionHolder
            }
            1 -> {
                val diamondHolder = DiamondViewHolder(
                    this,
                    DataBindingUtil.inflate<ItemSelectionBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.item_selection,
                        parent,
                        false
                    ),
                    this.listener as DiamondListener
                )
                return diamondHolder
            }
            else -> {
                val ticketHolder = TicketViewHolder(
                    this,
                    DataBindingUtil.inflate<SelectableItemBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.selectable_item,
                        parent,
                        false
                    ),
                    this.listener as TypedHandler
                )
                return ticketHolder
            }
        }
    }

    /** The diamond picker's form: each amount tapped reaches onPick as a callback holding it. */
    constructor(userModel: UserModel?, onPick: (callback.FragmentCallback?) -> Unit) : this(userModel, object : DiamondListener {
        override fun handleItemClick(amount: Int) = onPick(callback.FragmentCallback(amount, 1))
    })

    /** The ticket picker's form: each amount tapped reaches onPick as a handler holding it. */
    constructor(userModel: UserModel?, onPick: TicketPick) : this(userModel, object : TypedHandler() {
        override fun handleItemClick(amount: Int) = onPick.picked(app.adapter2.MultiHandler(amount, 2))
    })

    /**
     * As a fun interface it lets callers pass a lambda for the ticket picker.
     */
    fun interface TicketPick {
        fun picked(handler: app.adapter2.MultiHandler?)
    }
}
