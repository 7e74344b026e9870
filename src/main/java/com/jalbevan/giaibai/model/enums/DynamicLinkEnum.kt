/*
 * Maps link path keys to targets; fromKey needs an exact match or it throws.
 */
package com.jalbevan.giaibai.model.enums

enum class DynamicLinkEnum(val key: String) {
    EVENT("/event");

    companion object {
        fun fromKey(key: String): DynamicLinkEnum = values().first { it.key == key }
    }
}
