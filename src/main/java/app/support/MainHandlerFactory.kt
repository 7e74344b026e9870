/*
 * Makes Handlers whose messages are asynchronous, so sync barriers do not hold them.
 */
package app.support

import android.os.Handler
import android.os.Looper
import androidx.core.os.HandlerCompat

object MainHandlerFactory {
    fun create(looper: Looper): Handler = HandlerCompat.createAsync(looper)
}
