/*
 * Holds one scan row's binding for a RecyclerView, along with the content adapter and click
 * listener that row code can reach.
 */
package app.scan2

import androidx.recyclerview.widget.RecyclerView
import app.data.repository.ClickListener2
import app.databinding.ScanItemBaseBinding
import app.ui.content.ContentAdapter

class ItemHolder(
    val adapter: ContentAdapter,
    val binding: ScanItemBaseBinding,
    val listener:  ClickListener2
) : RecyclerView.ViewHolder(binding.root)
