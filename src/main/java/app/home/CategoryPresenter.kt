package app.home

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.listener.CategoryListener

/** A category row of the home lists; a click goes to [listener]. */
class CategoryPresenter(val binding: ViewDataBinding, val listener: CategoryListener) : RecyclerView.ViewHolder(binding.root)
