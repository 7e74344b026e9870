package app.adapter3

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row whose content is a view added at bind time (an ad banner). */
class ViewContainerHolder(view: View) : RecyclerView.ViewHolder(view)
