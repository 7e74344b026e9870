package app.adapter3

import androidx.recyclerview.widget.RecyclerView
import app.databinding.PostItemBinding

/** A post row of PostListAdapter. */
class PostViewHolder(val adapter: PostListAdapter, val binding: PostItemBinding) : RecyclerView.ViewHolder(binding.root)
