package app.ui.base

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalbevan.giaibai.R

/**
 * The title is looked up by R.id.textTitle, so every header layout needs that id.
 */
class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleView = itemView.findViewById<TextView>(R.id.textTitle)
    val rootView = itemView
}
