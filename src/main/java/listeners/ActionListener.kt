package listeners

/** A button action that needs no argument. */
fun interface ActionListener {
    fun runAction()
}
