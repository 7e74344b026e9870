/*
 * Holds a diamond-amount row's binding and listener, plus the SubjectAdapter whose user and state
 * the binder reads.
 */
package app.adapter3

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSelectionBinding
import app.diamond.DiamondListener

class DiamondViewHolder(val adapter: SubjectAdapter, val binding: ItemSelectionBinding, val listener: DiamondListener) : RecyclerView.ViewHolder(binding.root)
