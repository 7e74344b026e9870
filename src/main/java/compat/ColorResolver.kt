/*
 * Static forwarders, callable from Java through @JvmStatic, for a context's colour resources and
 * main thread.
 */
package compat

import android.content.Context
import androidx.core.content.ContextCompat
import java.util.concurrent.Executor

/** Colour and executor look-ups through androidx.core ContextCompat. */
object ColorResolver {
    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    /**
     * The returned executor runs each task on the context's main thread.
     */
    @JvmStatic
    fun resolveExecutor(context: Context): Executor = ContextCompat.getMainExecutor(context)
}
