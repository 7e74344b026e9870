/*
 * Shows a list of color strings as swatch cards and marks the one equal to selectedColor with a
 * check icon. The constructor scans the whole palette once to decide whether it is mostly dark,
 * and that result picks the check icon's tint. selectedColor and shape are only read while
 * binding, so changing them has no effect until rows are bound again.
 */
package app.colors

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import app.shape.ShapeType
import com.jalbevan.giaibai.R

class ColorAdapter(val colors: List<String>) : RecyclerView.Adapter<ColorHolder>() {

    var selectedColor: String = ""
    var shape: ShapeType = ShapeType.CIRCLE

    val isDarkPalette: Boolean


    init {
        var sum = 0
        for (color in colors) {
            // A blank string is treated as color 0, which is fully transparent with zero
            // luminance, so it counts as dark. Any other string must parse, or parseColor throws.
            if (ColorUtils.calculateLuminance(
                    if (color.isBlank()) 0
                    else Color.parseColor(color)
                ) <= 0.4
            ) sum++
        }

        // The palette is dark when at least half of its colors are dark. With 5 colors, 3 dark
        // gives 6 >= 5, which is true, and 2 dark gives 4 >= 5, which is false. An empty list
        // gives 0 >= 0, which is true.
        isDarkPalette = sum * 2 >= colors.size
    }


    override fun getItemCount(): Int {
        return colors.size
    }

    override fun onBindViewHolder(holder: ColorHolder, position: Int) {
        val color = colors[position]
        holder.itemView.tag = position
        holder.colorView.setCardBackgroundColor(if (color.isBlank()) 0 else Color.parseColor(color))

        // check shape
        if (shape == ShapeType.SQAURE) holder.colorView.radius =
            holder.colorView.context.resources.getDimension(R.dimen.normal_6dp)

        // check selected color
        val isSelectedColor = color == selectedColor
        holder.checkIcon.visibility = if (isSelectedColor) View.VISIBLE else View.GONE
        // A white check on a dark palette or a black check on a light one keeps the icon visible
        // against the swatches.
        holder.checkIcon.setColorFilter(if (isDarkPalette) Color.WHITE else Color.BLACK)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorHolder {
        val binding = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_color, parent, false)
        return ColorHolder(this, binding)
    }

}
