// Stand-in for the DI library's Android logger (Koin 1.x, not served).
package logging

import android.util.Log

class KoinLogger(val level: Int, val flags: Byte) {
    fun info(message: String) {
        Log.i("KOIN", message)
    }
}
