package Qb

/**
 * Cancellation handler: the cause is ignored and e always receives null.
 */
class b_2(
    val d: d_2,
    val e: c_2,
    val c: Int
) : (Throwable) -> Unit {

    override fun invoke(cause: Throwable) {
        // Mode 0 calls e without clearing g first; every other mode clears it.
        when (c) {
            0 -> {
                d.e(null)
            }

            else -> {
                // reset the shared field of d before calling e
                d_2.g.set(d, null)
                d.e(null)
            }
        }
    }

}
