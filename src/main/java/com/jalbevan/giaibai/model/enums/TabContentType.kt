/*
 * Content tab kinds with Vietnamese labels, looked up by integer index; an unknown index throws.
 */
package com.jalbevan.giaibai.model.enums

enum class TabContentType(val value: Int, val title: String) {
    QUESTION(0, "Câu hỏi"),
    THEORY(1, "Lý thuyết");

    companion object {
        fun fromValue(type: Int): TabContentType = values().first { it.value == type }
    }
}
