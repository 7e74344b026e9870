/*
 * Plain record of rewarded diamonds, tickets, VIP days and rank data.
 */
package com.jalbevan.giaibai.model

data class RewardedInto(
    var diamond: Int,
    var ticket: Int,
    var vipDay: Int,
    var prizeType: Int,
    var rankType: Int,
    var rankSettingId: Int
)
