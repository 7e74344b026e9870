/*
 * Carries a keyword string with an integer cap named maxResult.
 */
package com.jalbevan.giaibai.model

data class OutBookInAppRequest(
    var keyword:String,
    var maxResult:Int
)
