/*
 * Models a dotted name as a chain of segments linked to their parents, compared by value along the
 * whole chain.
 */
package app.names

class QualifiedName(val name: String, val parent: QualifiedName?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Casting type check
        if (other is QualifiedName) {
            // Equality recurses up the parents, so two separately built a.b chains are equal but b
            // alone is not.
            return name == other.name && parent == other.parent
        }
        return false
    }

    // Override hashCode method to generate hash code
    override fun hashCode(): Int {
        return name.hashCode() * 31 + (parent?.hashCode() ?: 0)
    }

    fun isAncestorOrSelf(p:QualifiedName): Boolean {
        // For a.b.c, a tests a.b.c, then a.b, then a, and returns true.
        return this==p||(p.parent?.let { this.isAncestorOrSelf(it) }
            ?: false)
    }

    // 重写toString方法，返回合并的结果
    override fun toString(): String {
        val parentStr = parent?.toString() ?: ""
        return if (parentStr.isNotEmpty()) "$parentStr.$name" else name
    }


}
