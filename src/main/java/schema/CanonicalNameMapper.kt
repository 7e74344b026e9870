/*
 * Maps a Kotlin class to its Java canonical name; it is used as a joinToString transform.
 */
package schema

import kotlin.reflect.KClass

class CanonicalNameMapper : (KClass<*>) -> String {
    override fun invoke(classType: KClass<*>): String = classType.java.canonicalName

    companion object {
        val CANONICAL_NAME = CanonicalNameMapper()
    }
}
