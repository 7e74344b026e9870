/*
 * Wraps a CategoryModel list held in its category property.
 */
package com.jalbevan.giaibai.model

data class SubjectResponse(
	var category: List<CategoryModel>
)
