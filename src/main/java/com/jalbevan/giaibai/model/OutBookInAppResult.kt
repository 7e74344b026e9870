/*
 * Wraps a list of OutBookInAppModel question records in one object.
 */
package com.jalbevan.giaibai.model

data class OutBookInAppResult(
    var questions: List<OutBookInAppModel>
)
