/*
 * Document item levels (book, chapter, content) keyed by integer code; unknown codes throw on
 * lookup.
 */
package com.jalbevan.giaibai.model.enums

enum class DocumentItemTypeEnum(val value: Int) {
    BOOK(0),
    CHAP(1),
    CONTENT(2);

    companion object {
        fun fromValue(type: Int): DocumentItemTypeEnum = values().first { it.value == type }
    }
}
