package com.jalbevan.giaibai.model

import X6.b_2

import java.io.Serializable

/**
 * Must be Serializable so that a serialized CategoryModel can carry its documentTypes list.
 */
class CategoryType : Serializable {
    @b_2("id")
    var id: Int = 0

    @b_2("name")
    var name: String = ""

    @b_2("priority")
    var priority: Int = 0
}
