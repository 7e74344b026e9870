package app.holder

import androidx.recyclerview.widget.RecyclerView
import app.data.repository.ContentListener
import app.databinding.InfoCardBinding

/** A content row: its binding and who is told of a tap. */
class ContentPresenter(val binding: InfoCardBinding, val listener: ContentListener) : RecyclerView.ViewHolder(binding.root)
