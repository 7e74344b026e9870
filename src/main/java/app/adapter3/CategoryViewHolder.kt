/*
 * Holds a category row's binding and the CategoryListener given when CategoryAdapter creates it.
 */
package app.adapter3

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBinding
import listeners.CategoryListener

class CategoryViewHolder(val binding: ItemBinding, val listener: CategoryListener) : RecyclerView.ViewHolder(binding.root)
