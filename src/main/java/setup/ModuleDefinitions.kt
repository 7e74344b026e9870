package setup

import app.base.AppModule

// The app's local storage module, loaded first at start.
object ModuleDefinitions {
    val appModule = AppModule
}
