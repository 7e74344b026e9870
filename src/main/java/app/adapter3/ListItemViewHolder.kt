/*
 * Holds a ListItemBinding row together with its ItemSelectHandler listener.
 */
package app.adapter3

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemBinding
import app.handler.ItemSelectHandler

class ListItemViewHolder(val binding: ListItemBinding, val listener: ItemSelectHandler) : RecyclerView.ViewHolder(binding.root)
