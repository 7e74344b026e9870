package rewards

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductItemBinding

/** A row of the in-app products. */
class ProductViewHolder(val adapter: GameItemAdapter, val binding: ProductItemBinding) : RecyclerView.ViewHolder(binding.root)
