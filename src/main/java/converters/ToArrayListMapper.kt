package converters

/** Turns a loaded array or collection into an ArrayList; a single value becomes a one-item list. */
object ToArrayListMapper {
    fun invoke(value: Any?): Any = when (value) {
        null -> ArrayList<Any?>()
        is Array<*> -> arrayListOf(*value)
        is Collection<*> -> ArrayList(value)
        else -> arrayListOf(value)
    }
}
