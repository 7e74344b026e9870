package app.scan

/** Limits of the in-book search. */
object Constant {
    /** Seconds the number and phrase searches may take together. */
    const val RX_TIME_OUT = 10L
}
