package app.holder

import androidx.recyclerview.widget.RecyclerView
import app.data.repository.SuggestListener
import app.databinding.ImageTextBinding

/** A suggestion row: its binding and who is told of a tap. */
class SuggestPresenter(val binding: ImageTextBinding, val listener: SuggestListener) : RecyclerView.ViewHolder(binding.root)
