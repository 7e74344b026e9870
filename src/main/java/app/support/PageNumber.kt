package app.support

import support.toIntValue

/** A page label as the server sends it, as the page number shown in titles. */
fun String.toPageNumber(): Int = toIntValue()
