/*
 * Serializable pair of an error code and message, both mutable non-null strings.
 */
package com.jalbevan.giaibai.model.error

import java.io.Serializable

data class ErrorModel(
  var code: String,
  var message: String
): Serializable
