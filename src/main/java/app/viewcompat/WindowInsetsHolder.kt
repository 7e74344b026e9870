/*
 * Each side getter reads the system-bar insets again, and replaceInsets builds a new holder while
 * this one stays unchanged.
 */
package app.viewcompat

import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

/** A view's window insets: the system-window sides, and a copy with other sides. */
class WindowInsetsHolder(@JvmField val insets: WindowInsetsCompat) {
    /**
     * System bars only, so the keyboard and display cutouts aren't counted in any side.
     */
    private fun sides(): Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

    fun left(): Int = sides().left

    fun top(): Int = sides().top

    fun right(): Int = sides().right

    fun bottom(): Int = sides().bottom

    /**
     * Only the system-bar sides change, and every other inset type is copied from the original.
     */
    fun replaceInsets(left: Int, top: Int, right: Int, bottom: Int): WindowInsetsHolder =
        WindowInsetsHolder(
            WindowInsetsCompat.Builder(insets)
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(left, top, right, bottom)).build()
        )
}
