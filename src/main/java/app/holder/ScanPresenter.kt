package app.holder

import androidx.recyclerview.widget.RecyclerView
import app.data.repository.ScanListener
import app.databinding.ImageTextPairBinding

/** A scan row: its binding and who is told of a tap. */
class ScanPresenter(val binding: ImageTextPairBinding, val listener: ScanListener) : RecyclerView.ViewHolder(binding.root)
