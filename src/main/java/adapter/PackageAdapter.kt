/*
 * Shows one bound row for each package in items and passes a tapped row's product to the
 * listener's onItemClick.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductItemBinding
import com.jalbevan.giaibai.model.InAppProductModel

/** The shop's diamond packages (item_buy_diamond rows); skuDetails holds the store's prices by sku. */
class PackageAdapter(val listener: core.ActionCallback, val kind: Int) : RecyclerView.Adapter<PackageAdapter.Holder>() {
    /**
     * Changing items does not refresh the list by itself; the caller must notify the adapter.
     */
    val items = ArrayList<InAppProductModel>()
    val skuDetails = HashMap<String, Any?>()

    class Holder(val binding: ProductItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.product = items[position]
        // The product is read from the binding at tap time, so a recycled row reports the package
        // it shows now.
        holder.itemView.setOnClickListener { listener.onItemClick(holder.binding.product) }
        // Rebinding at once keeps a recycled row from showing its previous package for a frame.
        holder.binding.invalidateAll()
        holder.binding.executePendingBindings()
    }
}
