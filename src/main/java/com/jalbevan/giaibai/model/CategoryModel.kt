package com.jalbevan.giaibai.model

import X6.b_2

import java.io.Serializable

class CategoryModel : Serializable {
    @b_2("id")
    var id: Int = 0

    @b_2("parentId")
    var parentId: Int = 0

    @b_2("isLeaf")
    var isLeaf: Boolean = false

    @b_2("name")
    var name: String = ""

    @b_2("priority")
    var priority: Int = 0

    @b_2("status")
    var status: Int = 0

    @b_2("description")
    var description: String? = ""

    @b_2("imageLink")
    var imageLink: String? = ""

    @b_2("shortName")
    var shortName: String? = ""

    @b_2("fullName")
    var fullName: String? = ""

    @b_2("documentTypes")
    var documentTypes: List<CategoryType> = arrayListOf()

    /**
     * Unlike the fields above, this has no field-name annotation, and it always starts as false.
     */
    var isSelected: Boolean = false

    // A status of 1 marks the category as available
    fun isAvailable(): Boolean {
        // Any other status, including the default 0, counts as unavailable.
        return status == 1
    }
}
