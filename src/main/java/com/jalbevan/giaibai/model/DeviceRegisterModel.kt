/*
 * Device registration payload. Gson writes deviceName under the JSON key name, while the other
 * properties keep their own names.
 */
package com.jalbevan.giaibai.model

import com.google.gson.annotations.SerializedName

data class DeviceRegisterModel(
    @SerializedName("platform") var platform: Int,

    @SerializedName("name") var deviceName: String,
    @SerializedName("deviceId") var deviceId: String,
    @SerializedName("notificationToken") var notificationToken: String,

    @SerializedName("appVersion") var appVersion: String
)
