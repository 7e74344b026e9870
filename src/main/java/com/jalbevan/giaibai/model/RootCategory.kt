package com.jalbevan.giaibai.model

import X6.b_2

/**
 * Data-class equality compares every field, including the whole categories list.
 */
data class RootCategory(
    @b_2("id")
    var id: Int,

    @b_2("name")
    var name: String,

    @b_2("priority")
    var priority: Int,

    @b_2("shortName")
    var shortName: String,

    @b_2("fullName")
    var fullName: String,

    @b_2("status")
    var status: Int,

    @b_2("categories")
    var categories: List<CategoryModel>
)
