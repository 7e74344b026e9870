/*
 * Each method calls i() on the given config and passes its other arguments unchanged to one method
 * of that result. It returns what that method returns, with no caching or checks of its own.
 */
package app.cameraconfig

import androidx.camera.core.impl.O_2
import androidx.camera.core.impl.c_2
import androidx.camera.core.impl.r0_2

/** The reads of a readable camera config, each passed to the config it wraps. */
object ConfigDefaults {
    /**
     * JvmStatic lets Java callers reach each method as a plain static one.
     */
    @JvmStatic
    fun priorityOf(config: r0_2, option: c_2): O_2 = config.i().a0(option)

    @JvmStatic
    fun contains(config: r0_2, option: c_2): Boolean = config.i().b(option)

    @JvmStatic
    fun retrieveOrDefault(config: r0_2, option: c_2, defaultValue: Any?): Any? = config.i().b0(option, defaultValue)

    @JvmStatic
    fun retrieveWithPriority(config: r0_2, option: c_2, priority: O_2): Any? = config.i().f(option, priority)

    @JvmStatic
    fun retrieve(config: r0_2, option: c_2): Any? = config.i().o(option)

    @JvmStatic
    fun options(config: r0_2): Set<Any?> = config.i().p()

    @JvmStatic
    fun priorities(config: r0_2, option: c_2): Set<Any?> = config.i().z(option)
}
