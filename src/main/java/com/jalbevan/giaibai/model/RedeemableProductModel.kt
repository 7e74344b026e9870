/*
 * Describes a product that can be redeemed for a price and builds its confirmation message,
 * joining four separately colored pieces: price and name in blue, the fixed wording in dark gray.
 */
package com.jalbevan.giaibai.model

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import com.jalbevan.giaibai.R

import java.io.Serializable

data class RedeemableProductModel(
    var id: String,
    var name: String,
    var shortName: String,
    var description: String,
    var image: String,
    var price: Int,
    var priority: Int
) : Serializable {


    /**
     * Context is used only to resolve the color resources, and each call returns a new builder.
     */
    fun getTextRedeemConfirm(context: Context): SpannableStringBuilder {
        val message = SpannableStringBuilder()
        var ss = SpannableString("Bạn chắc chắn muốn đổi ")
        // Each span runs from 0 to that piece's own length, so it colors only that piece once
        // appended.
        ss.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.darkGray)),
            0,
            ss.length,
            0
        )
        message.append(ss)

        // The price appears in plain Int form, so a price of 500 shows as "500 kim cương ".
        ss = SpannableString(price.toString() + " kim cương ")
        ss.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_blue)),
            0,
            ss.length,
            0
        )
        message.append(ss)


        // The newline puts the product name on its own line.
        ss = SpannableString(" lấy \n")
        ss.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.darkGray)),
            0,
            ss.length,
            0
        )
        message.append(ss)

        ss = SpannableString(name)
        ss.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_blue)),
            0,
            ss.length,
            0
        )
        message.append(ss)

        return message
    }
}
