/*
 * A row holder that only wraps its item view and adds no bindings.
 */
package app.ui.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
