/*
 * Same device, platform and version fields as AdsHeader, without userId or isTesting.
 */
package com.jalbevan.giaibai.model.request

data class AdsHeaderAdmob(val deviceId : String, val platform : String, val appVersion : String)
