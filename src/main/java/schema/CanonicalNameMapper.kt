package schema

/**
 * Used as a joinToString transform to render bound types by canonical name.
 */
class CanonicalNameMapper : (Eb.c_2<*>) -> String {
    override fun invoke(classType: Eb.c_2<*>): String = classType.java.canonicalName

    companion object {
        val CANONICAL_NAME = CanonicalNameMapper()
    }
}
