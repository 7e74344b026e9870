/*
 * Holds one document section read by Gson from JSON, with its parent link, priority and page
 * range. The no-argument constructor means a missing field keeps its default, and a page label is
 * built from the range on first read.
 */
package com.jalbevan.giaibai.model

import app.multilevel.ExpandableItem
import com.google.gson.annotations.SerializedName

class DocumentSection : ExpandableItem(1) {

    @SerializedName(value = "id")
    var id: Int = 0

    @SerializedName(value = "parentId")
    var parentId: Int? = null

    @SerializedName(value = "name")
    var name: String = ""

    @SerializedName(value = "priority")
    var priority: Int = 0

    @SerializedName(value = "startPage")
    var startPage: Int = 0

    @SerializedName(value = "endPage")
    var endPage: Int = 0

    @SerializedName(value = "nameStringPage")
    var nameStringPage: String = ""

    // Builds the page label once and caches it in nameStringPage
    val stringPages: String
        get() {
            // A non-empty nameStringPage from JSON is returned as is, and the page fields are not
            // read.
            if (nameStringPage.isEmpty()) {
                // For example, 5 and 8 give "Trang 5 - 8", 0 and 3 give "Trang 3", and 4 and 4
                // give "Trang 4".
                nameStringPage = if (startPage > 0 && endPage > 0 && startPage != endPage) {
                    "Trang $startPage - $endPage"
                } else if (startPage == 0 && endPage == 0) {
                    "Trang ---"
                } else if (startPage == 0) {
                    "Trang $endPage"
                } else {
                    "Trang $startPage"
                }
            }
            return nameStringPage
        }
}
