package app.ads3

/** A ticket screen's result handler, called with each result. */
fun interface TicketCallbacks {
    fun invoke(result: Any?)
}
