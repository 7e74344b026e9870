package listener

/** Told when a counted value changes. */
interface ValueListener {
    fun updateValue(newCount: Int)
}
