/*
 * Records how often the avatar and the display name were changed, and the diamond cost of changing
 * each now and next time.
 */
package com.jalbevan.giaibai.model

import java.io.Serializable

data class ChangedInfoModel(
    var changedAvatarTimes: Int,
    var changedDisplayNameTimes: Int,
    var diamondPayForChangeAvatar: Int,
    var diamondPayForChangeDisplayName: Int,
    var diamondPayForChangeAvatarInNextTime: Int,
    var diamondPayForChangeDisplayNameInNextTime: Int
) : Serializable
