/*
 * Immutable holder for request header fields, of which only userId may be null.
 */
package com.jalbevan.giaibai.model.request

data class AdsHeader(val userId : String?, val deviceId : String, val platform : String, val appVersion : String,
                     val isTesting : Boolean)
