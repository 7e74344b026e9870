/*
 * Holds a KoinContainer with two empty lists, and names itself in toString using the constructor's
 * first argument.
 */
package app.koin

class ModuleDefinition(val c: String?, val d: Boolean, val e: Boolean, koinContext: KoinContainer) {

    val koinContext: KoinContainer = koinContext

    val definitions = ArrayList<Any?>()

    val b = ArrayList<Any?>()

    override fun toString(): String {
        return "ModuleDefinition[$c]"
    }

}
