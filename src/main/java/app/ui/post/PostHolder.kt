package app.ui.post

import androidx.recyclerview.widget.RecyclerView
import app.databinding.PostItemBinding3
import app.ui.list.FeedAdapter

/** A post row of [owner], the feed adapter. */
class PostHolder(val owner: FeedAdapter, val binding: PostItemBinding3) : RecyclerView.ViewHolder(binding.root)
