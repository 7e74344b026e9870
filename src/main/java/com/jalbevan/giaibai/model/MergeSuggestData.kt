/*
 * Wraps a suggestion list with a flag that defaults to false.
 */
package com.jalbevan.giaibai.model

data class MergeSuggestData(
    val suggests: List<SuggestModel>,
    var isFromLocal: Boolean = false
)
