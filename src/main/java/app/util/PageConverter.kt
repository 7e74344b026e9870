package app.util

import support.toIntValue

/** Turns a page label as the server sends it ("12") into the page number to request. */
object PageConverter {
    fun convert(page: String): Int = page.toIntValue()
}
