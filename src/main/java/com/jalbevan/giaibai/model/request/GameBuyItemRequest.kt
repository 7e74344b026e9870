/*
 * Mutable serializable pair of an item id string and an integer quantity.
 */
package com.jalbevan.giaibai.model.request

import java.io.Serializable

data class GameBuyItemRequest(
  var itemId: String,
  var quantity: Int
): Serializable
