package com.jalbevan.giaibai.model

import X6.b_2
import java.io.Serializable

/**
 * Every property has a default, which gives the class a no-argument constructor.
 */
class RobotSuggestMode: Serializable {

    @b_2("id")
    var id = 0

    @b_2("postId")
    var postId = 0

    @b_2("priority")
    var priority = 0

    @b_2("rates")
    var rates = 0

    @b_2("link")
    var link = ""
}
