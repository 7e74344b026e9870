/*
 * Serializable record of a ticket-claim method, whose wait text, button title and gray state are
 * all derived from login status, availableInSeconds, remaining and delayDurationInSeconds.
 */
package com.jalbevan.giaibai.model

import java.io.Serializable

data class TicketMethodModel(
        var method: TicketMethodEnum,
        var value: Int, var dailyLimitation: Int, var availableInSeconds: Int,
        var delayDurationInSeconds: Int, var remaining: Int
): Serializable{
    /**
     * Rounds down to one unit: under 60 seconds keeps seconds; otherwise 3700 seconds gives minute
     * 61 and hour 1, so "1 giờ"; 600 gives "10 phút".
     */
    val timeRemain: String get() {
        if (this.availableInSeconds < 60) {
            return "${this.availableInSeconds} giây"
        }
        var minute = this.availableInSeconds/60
        val hour = minute/60
        if (hour > 0) {
            minute = hour
            return "$minute giờ"
        }
        return "$minute phút"
    }

    /**
     * Checks in order: login, then pending wait, then remaining tickets, then a negative delay,
     * else an empty title.
     */
    fun getTittle(isLogin: Boolean) : String {
        if (!isLogin) return "Đăng Nhập"
        if (this.availableInSeconds > 0) return "Đợi ${this.timeRemain}"
        if (this.remaining > 0) return "Nhận Vé"
        return if (this.delayDurationInSeconds < 0) "Đã Nhận" else ""
    }

    fun isGrayButton(isLogin: Boolean) : Boolean = !isLogin || this.availableInSeconds > 0 || this.remaining == 0
}
