/*
 * Login providers keyed by numeric id, each with a display key; an unknown id throws.
 */
package com.jalbevan.giaibai.model.enums

enum class LoginTypeEnum(val id: Int, val key: String) {
    FACEBOOK(0, "Facebook"),
    GOOGLE(1, "Google"),
    ;

    companion object {
        fun fromValue(type: Int): LoginTypeEnum = values().first { it.id == type }
    }
}
