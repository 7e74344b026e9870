package text

/**
 * Characters that a typed or recognised query may hold in another form, and the plain ones they
 * stand for: sourceChars is sorted for binary search, targetChars is aligned with it.
 */
object CharMap {
    @JvmField
    val sourceChars = charArrayOf('\u00a0', '\u2010', '\u2013', '\u2014', '\u2018', '\u2019', '\u201c', '\u201d', '\u2212', '\uff0b')

    @JvmField
    val targetChars = charArrayOf(' ', '-', '-', '-', '\'', '\'', '"', '"', '-', '+')
}
