/*
 * Holds a function row's binding and listener, plus the SubjectAdapter whose user and state gate
 * the photo item.
 */
package app.adapter3

import androidx.recyclerview.widget.RecyclerView
import app.databinding.IconTitleBinding
import app.data.repository.SelectionListener

class FunctionViewHolder(val adapter: SubjectAdapter, val binding: IconTitleBinding, val listener: SelectionListener) : RecyclerView.ViewHolder(binding.root)
