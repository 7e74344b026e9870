/*
 * Result holding successfully translated text. Equality and hash code depend only on that text, so
 * two results with the same text compare equal.
 */
package app.translate

class TranslateSucceed(val result: String) : TranslateResult() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TranslateSucceed) return false
        if (result != other.result) return false
        else return true
    }
    override fun hashCode(): Int {
        return result.hashCode()
    }
    override fun toString(): String {
        return "TranslateSucceed(result=$result)"
    }
}
