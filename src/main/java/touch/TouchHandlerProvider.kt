package touch

/** Gives the touch handler for a target. */
interface TouchHandlerProvider {
    fun provide(target: Target): TouchHandler
}
