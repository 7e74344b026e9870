package app.reflect

import java.lang.reflect.Constructor

/** Names reflective members in error messages. */
object ReflectionUtils {
    /** For example "com.example.Item#Item(java.lang.String, int)". */
    @JvmStatic
    fun describe(constructor: Constructor<*>): String =
        constructor.declaringClass.name + "#" + constructor.declaringClass.simpleName +
            constructor.parameterTypes.joinToString(", ", "(", ")") { it.name }
}
