/*
 * Scan state that carries a result list. Two instances are equal when their lists are equal.
 */
package app.scan.result2

class ScanSucceed : ScanResult() {
    @JvmField
    var result: List<Any>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ScanSucceed) {
            return false
        }
        return result == other.result
    }

    /**
     * Throws if result is still null.
     */
    override fun hashCode(): Int = result!!.hashCode()

    override fun toString(): String = "Succeed(result=$result)"
}
