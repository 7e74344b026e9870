// Stand-in for Material SwipeDismissBehavior's package-private swipeDirection field (named `d`
// where the code reads it), read from the behavior itself.
package app.adapter4

import com.google.android.material.behavior.SwipeDismissBehavior

val SwipeDismissBehavior<*>.d: Int
    get() = SwipeDismissBehavior::class.java.getDeclaredField("swipeDirection").let { it.isAccessible = true; it.getInt(this) }
