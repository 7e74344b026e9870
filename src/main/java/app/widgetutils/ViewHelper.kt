package app.widgetutils

import android.graphics.Rect
import android.view.View
import java.lang.reflect.Method

/** View's hidden computeFitSystemWindows, looked up once; null where the platform lacks it. */
object ViewHelper {
    @JvmField
    val fitSystemWindowsMethod: Method? = try {
        View::class.java.getDeclaredMethod("computeFitSystemWindows", Rect::class.java, Rect::class.java)
            .also { it.isAccessible = true }
    } catch (e: NoSuchMethodException) {
        null
    }
}
