// Stand-in for the DI library's access to the started container (Koin 1.x, not served).
package k4

import app.koin.KoinContainer
import koincontext.StandAloneContext

object KoinApp {
    fun koin(): KoinContainer = StandAloneContext.koinApp ?: throw IllegalStateException("KoinApplication has not been started")
}
