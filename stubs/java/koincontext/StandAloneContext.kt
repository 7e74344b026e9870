// Stand-in for the DI library's global context (Koin 1.x, not served).
package koincontext

import app.koin.KoinContainer

object StandAloneContext {
    var koinApp: KoinContainer? = null
}
