package immutables

import java.util.Collections

/** An unmodifiable copy of a list. */
object Immutables {
    fun <T> toImmutableList(list: List<T>): List<T> = Collections.unmodifiableList(ArrayList(list))
}
