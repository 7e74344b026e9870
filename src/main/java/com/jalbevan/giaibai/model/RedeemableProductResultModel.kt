/*
 * Holds one redeemed product voucher, serializable so it can be passed between components, and
 * builds the colored multi-line text shown after a redeem. The text is assembled in a fixed order:
 * success line, optional product name, code-and-serial header, code, then serial, each segment
 * wrapped in its own color span.
 */
package com.jalbevan.giaibai.model

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.jalbevan.giaibai.R
import java.io.Serializable

data class RedeemableProductResultModel (
    var id: String,
    var productId: String,
    var serialNumber: String,
    var expirationDate: String,
    var productName: String?,
    var productDescription: String?,
    var productImage: String,
    var productPrice: Int,
    var code: String,
    var productEvoucherId: Int,
    var EvoucherId: Int
) : Serializable {

    /**
     * Each segment is its own SpannableString whose span covers 0 to its length, so appending it
     * to the builder keeps that color limited to that segment.
     */
    fun getTextRedeemResult(context: Context): SpannableStringBuilder {
        val result = SpannableStringBuilder()
        val successMessage = "Bạn đã đổi thành công\n"
        val spannableSuccess = SpannableString(successMessage)
        spannableSuccess.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.grey_06)),
            0,
            spannableSuccess.length,
            0
        )
        result.append(spannableSuccess)

        // When productName is null the name segment is skipped and the header follows the success
        // line directly, with no blank product line.
        productName?.let {
            val spannableProduct = SpannableString(it)
            spannableProduct.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_color_cart)),
                0,
                spannableProduct.length,
                0
            )
            result.append(spannableProduct)
        }

        val voucherHeader = "\n\nMã thẻ và Seri:\n"
        val spannableHeader = SpannableString(voucherHeader)
        spannableHeader.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.grey_06)),
            0,
            spannableHeader.length,
            0
        )
        result.append(spannableHeader)

        val codeText = "Mã: $code"
        val spannableCode = SpannableString(codeText)
        spannableCode.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_color_cart)),
            0,
            spannableCode.length,
            0
        )
        result.append(spannableCode)

        // The leading newline puts the serial under the code; serialNumber is inserted as is, so
        // an empty value leaves only the label.
        val serialText = "\nSeri: $serialNumber"
        val spannableSerial = SpannableString(serialText)
        spannableSerial.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.grey_05)),
            0,
            spannableSerial.length,
            0
        )
        result.append(spannableSerial)


        return result
    }

}
