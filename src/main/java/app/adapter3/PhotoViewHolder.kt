package app.adapter3

import androidx.recyclerview.widget.RecyclerView
import app.databinding.PhotoItemBinding
import app.holder.TypedHandler

/** A picked photo row; the listener becomes the binding's presenter. */
class PhotoViewHolder(val binding: PhotoItemBinding, val listener: TypedHandler) : RecyclerView.ViewHolder(binding.root)
