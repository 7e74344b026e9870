/*
 * Mutable serializable ban payload: day count, integer reason list, free-text reason and two
 * boolean options.
 */
package com.jalbevan.giaibai.model.request

import java.io.Serializable

data class BanRequest(
  var days: Int,
  var reasons: List<Int>,
  var customReason: String,
  var removeAllUserPostsAndAnswers: Boolean,
  var banAllUserRelatedDevices: Boolean
): Serializable
