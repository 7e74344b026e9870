/*
 * Pairs an id with a type; the explicit toString, equals and hashCode all use both fields.
 */
package com.jalbevan.giaibai.model

data class VoteRequest(
    var id: Int,
    var type: Int,
) {

    override fun toString(): String {
        return "VoteRequest(id=$id, type=$type)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VoteRequest) return false

        if (id != other.id) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        // For example, id 2 and type 1 give 31 * 2 + 1 = 63.
        result = 31 * result + type
        return result
    }
}
