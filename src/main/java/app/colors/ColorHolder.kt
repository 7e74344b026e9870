package app.colors

import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.jalbevan.giaibai.R

/** A row of ColorAdapter: the color swatch and the check mark of the selected color. */
class ColorHolder(val adapter: ColorAdapter, view: View) : RecyclerView.ViewHolder(view) {
    val colorView: CardView = view.findViewById<CardView>(R.id.color_view)!!
    val checkIcon: ImageView = view.findViewById<ImageView>(R.id.check_icon)!!
}
