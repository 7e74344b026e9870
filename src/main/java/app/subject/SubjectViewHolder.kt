package app.subject

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBinding
import listeners.CategoryListener

/** A subject row of the home subject grid; a tap goes to the listener. */
class SubjectViewHolder(val binding: ItemBinding, val listener: CategoryListener) : RecyclerView.ViewHolder(binding.root)
