/*
 * Pairs a list of suggested content with a list of integer document ids.
 */
package com.jalbevan.giaibai.model

data class SuggestPage (
    val listContent: List<ContentModel>,
    val listDocumentId: List<Int>)
