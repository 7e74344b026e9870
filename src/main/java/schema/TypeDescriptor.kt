/*
 * Describes a registered type: its name, primary class, extra bound classes, path, kind, flags,
 * attributes and definition function, with value equality and a readable toString.
 */
package schema

import app.names.QualifiedName
import kotlin.reflect.KClass

class TypeDescriptor constructor(
    val name: String,
    val primaryType: KClass<*>,
    val types: List<KClass<*>>,
    val path: QualifiedName,
    val kind: Kind,
    val isRequired: Boolean,
    val isNullable: Boolean,
    val attributes: HashMap<Any?, Any?>,
    val definition: Function1<*, *>
) {

    /**
     * Shorthand with no extra types, an empty path QualifiedName("", null), both flags false and
     * no attributes.
     */
    constructor(
        name: String,
        type: KClass<*>,
        kind: Kind,
        definition: Function1<*, *>
    ) : this(
        name = name,
        primaryType = type,
        types = ArrayList(),
        path = QualifiedName("", null),
        kind = kind,
        isRequired = false,
        isNullable = false,
        attributes = HashMap(),
        definition = definition
    )

    private val simpleName: String = primaryType.java.simpleName

    /**
     * The primary class comes first, then the extra types in order.
     */
    val allTypes: List<KClass<*>> = listOf(primaryType) + types

    override fun equals(other: Any?): Boolean {
        if (other is TypeDescriptor) {
            // kind, types, both flags and definition are ignored here, so descriptors that differ
            // only in those compare equal.
            return name == other.name && primaryType == other.primaryType && path == other.path && attributes == other.attributes
        }
        return false
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // simpleName stands in for primaryType; equal descriptors share primaryType and so share
        // simpleName, which keeps hashCode consistent with equals.
        result = 31 * result + simpleName.hashCode()
        result = 31 * result + attributes.hashCode()
        result = 31 * result + path.hashCode()
        return result
    }

    override fun toString(): String {
        val sb: StringBuilder = StringBuilder()
        val name = if (name.isEmpty()) "" else "name='$name',"
        val clazz = "class='${primaryType.java.canonicalName}'"
        val capabilities = kind.toString()
        val bindTypes = if (types.isEmpty()) "" else ", binds~(" + types.joinToString(
            transform = CanonicalNameMapper.CANONICAL_NAME) + ")"
        val currentPath = if (path == QualifiedName("", null)) "" else ", path:'$path'"
        // For name "a", class p.A, types [p.B] and the default path, this gives "<kind>
        // [name='a',class='p.A', binds~(p.B)]".
        return sb.append(capabilities).append(" [").append(name).append(clazz).append(bindTypes)
            .append(currentPath).append(']').toString()
    }
}
