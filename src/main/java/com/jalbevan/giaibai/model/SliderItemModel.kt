/*
 * Holds one slider entry as a single Int image value.
 */
package com.jalbevan.giaibai.model

data class SliderItemModel(
	var image: Int
)
