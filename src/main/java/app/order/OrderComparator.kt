package app.order

import java.util.Comparator

class OrderComparator(val direction: Int) : Comparator<Any?> {


    override fun compare(o1: Any?, o2: Any?): Int {
        return when (direction) {
            // Direction 0 sorts ascending, and any other value swaps the arguments for descending.
            // The receiver must be a non-null Comparable, or the cast throws.
            0    -> return (o1 as Comparable<Any?>).compareTo(o2)
            else -> return (o2 as Comparable<Any?>).compareTo(o1)
        }
    }

    // Nếu người dùng đảo ngược thứ tự so sánh, ta trả về "DESCENDING" (nếu đang là "ASCENDING")
    // hoặc trả về "ASCENDING" (nếu đang là "DESCENDING").
    override fun reversed(): Comparator<Any?> {
        // This returns the shared constants rather than new instances.
        return when (direction) {
            0    -> DESCENDING
            else -> ASCENDING
        }
    }

    companion object {

        // Comparator "ASCENDING", dùng để so sánh với thứ tự đồng hướng.
        val ASCENDING = OrderComparator(
                0
        )

        // Comparator "DESCENDING", dùng để so sánh với thứ tự ngược hướng.
        val DESCENDING =
                OrderComparator(
                1
        )
    }
}
