package app.log

import android.util.Log

object Logger {
    /** Notes that an error reached the app's last-chance error handler. */
    fun logError() {
        Log.e("Giaibai", "An undeliverable error was dropped")
    }
}
