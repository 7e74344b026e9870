/*
 * Mutable serializable pair of a record id and a result, both strings.
 */
package com.jalbevan.giaibai.model.request

import java.io.Serializable

data class GameFinishRequest(
  var recordId: String,
  var result: String
): Serializable
