package app.support

/** Colour ints as "#RRGGBB" text. */
object ColorNames {
    fun toHex(color: Int): String = String.format("#%06X", 0xFFFFFF and color)
}
