// Stand-in for the DI library's Android context definitions (Koin 1.x, not served): kind 0 gives
// the Context, 1 the Application, both the application itself.
package koinandroid

import android.app.Application
import rc.ActionEvent

class ContextProvider(val application: Application, val kind: Int) : (ActionEvent) -> Any {
    override fun invoke(event: ActionEvent): Any = application
}
