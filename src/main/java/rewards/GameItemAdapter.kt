/*
 * Shows one list as either in-app product rows (viewType 0) or game rows (any other viewType), and
 * tracks which row is selected. For game lists, selectedItem holds the chosen GameItemModel, and
 * each item's own selected flag is kept in step by setItems, selectItem and updateItem. For other
 * viewTypes, selectedItem starts as an empty HashMap, and bindProduct draws a product as selected
 * when the map has its productId as a key. Row clicks go to ItemClickListener with a numeric code
 * and the row's data.
 */
package rewards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.ItemClickListener
import com.jalbevan.giaibai.model.GameItemModel
import com.jalbevan.giaibai.model.InAppProductModel
import app.databinding.GameItemBinding
import app.databinding.ProductItemBinding
import app.ticket.GameItemViewHolder
import java.io.Serializable
import app.data.repository.GiftCodeListener

/**
 * viewType is fixed for the adapter's life and picks one layout and one bind path for every row.
 */
class GameItemAdapter(
    val listener: GiftCodeListener,
    val viewType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds either product or game models, so rows cast their entry by the adapter's viewType; a
     * row's position is its index here.
     */
    val items = ArrayList<Any?>()
    var selectedItem: Serializable? = null
        set(value) {
            field = value
        }
    init {
        when (viewType) {
            1 -> {
            }
            else -> {
                // Only viewType 1 leaves selectedItem null, so every other viewType starts with
                // the map that bindProduct reads.
                selectedItem = HashMap<Any, Any>()
            }
        }

    }

    fun setItems(
        preSelectId: String?,
        list: List<GameItemModel>
    ) {
        // A non-empty preSelectId overrides the default flags: with items a (default) and b,
        // preSelectId "b" selects only b. If several items match, the last one becomes
        // selectedItem, but every match gets selected = true.
        items.clear()
        items.addAll(list)
        list.forEach { item ->
            if (!preSelectId.isNullOrEmpty()) {
                if (item.id == preSelectId) {
                    selectedItem = item
                    item.selected = true
                }
            } else {
                if (item.default) {
                    selectedItem = item
                    item.selected = true
                }
            }
        }
        notifyDataSetChanged()
    }

    fun selectItem(item: GameItemModel) {
        (selectedItem as GameItemModel?)?.run {
            selected = false
        }
        // The old row is redrawn before selectedItem changes, because its index is looked up from
        // selectedItem itself.
        notifyItemChanged(items.indexOf(selectedItem as GameItemModel?))
        item.selected = true
        selectedItem = item
        notifyItemChanged(items.indexOf(selectedItem as GameItemModel?))

    }


    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> items.size
            else -> items.size
        }
    }

    /**
     * Switches on this.viewType and ignores the per-row viewType argument, so all rows share one
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0 -> {
                ProductViewHolder(this, ProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            else -> {
                GameItemViewHolder(this, GameItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                bindProduct(holder, position)
            }
            else -> {
                bindGame(holder, position)
            }
        }
    }
    private fun bindProduct(holder: RecyclerView.ViewHolder, position: Int) {
        val vm = holder as ProductViewHolder
        val item = items[position]
        val product = item as InAppProductModel
        vm.binding.product = product
        if((vm.adapter.selectedItem as HashMap<*, *>).containsKey(product.productId)) {
            vm.binding.setSelected(true)
        } else {
            vm.binding.setSelected(false)
        }
        vm.binding.rootLayout.setOnClickListener(ItemClickListener(5 , product , vm.adapter))
    }

    private fun bindGame(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder  = holder as GameItemViewHolder
        val game = items[position] as GameItemModel
        viewHolder.binding.gameItem = game

        viewHolder.binding.root.setOnClickListener(ItemClickListener(21 , viewHolder.adapter , game))
    }


    /** Puts [item] in place of the listed item with its id and redraws that row. */
    fun updateItem(item: GameItemModel) {
        val index = items.indexOfFirst { (it as? GameItemModel)?.id == item.id }
        if (index >= 0) {
            // Keeps the selection pointing at the object that now sits in the list, so a later
            // selectItem clears the flag on the listed instance.
            if (items[index] === selectedItem) selectedItem = item
            items[index] = item
            notifyItemChanged(index)
        }
    }

    /** Lists games (viewType 1) and hands the clicked one to [onClick]. */
    constructor(onClick: (GameItemModel) -> Unit) : this(object : GiftCodeListener {
        // The click target is cast to GameItemModel, so this constructor only fits game lists.
        override fun onItemClick(item: Any?) = onClick(item as GameItemModel)
    }, 1)

    /** Redraws the row of [item] after its state changed. */
    fun updateState(item: GameItemModel) = updateItem(item)
}
