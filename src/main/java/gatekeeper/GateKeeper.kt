/*
 * Pairs a name with a boolean flag and compares by value: two instances are equal when both match,
 * and the hash is 31 times the name's hash plus 1 or 0.
 */
package gatekeeper

class GateKeeper(
	val name: String, val value: Boolean) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other is GateKeeper) {
			if (name == other.name && value == other.value)
				return true
		}
		return false
	}

	override fun hashCode(): Int {
		var result = name?.hashCode() ?: 0
		result = 31 * result + (if (value) 1 else 0)
		return result
	}

	override fun toString(): String {
		return "GateKeeper(name=$name, value=$value)"
	}
}
