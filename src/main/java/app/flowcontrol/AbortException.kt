package app.flowcontrol

import java.util.concurrent.CancellationException

/** Thrown to end a collection early on behalf of [owner]. */
class AbortException(@JvmField val owner: Any?) : CancellationException("Flow was aborted, no more elements needed")
