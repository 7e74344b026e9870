// Stand-in for kotlin-stdlib's internal ReflectAddSuppressedMethod cache (internal to the stdlib):
// addSuppressedMethod = Throwable.addSuppressed looked up by reflection, or null where it is missing.
package reflection

import java.lang.reflect.Method

object ReflectionCache {
    @JvmField
    val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
        it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
    }
}
