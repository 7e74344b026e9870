/*
 * Holds one activity-history list entry and turns it into display text. The list framework
 * identifies the entry by id and compares entries by name alone. nameType picks the label shown
 * for the entry, and getDisplayDetail builds coloured detail text that adds redeem data only for
 * REDEEM entries.
 */
package com.jalbevan.giaibai.model

import app.base.ListItem
import com.jalbevan.giaibai.R

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import java.io.Serializable

data class ActivityHistoryModel(
    var id: Int,
    var type: HistoryType?,
    var name: String,
    var icon: String,
    var creationTime: String,
    var category: String?,
    var dataObject: RedeemableProductResultModel,
) : ListItem(), Serializable {
    override fun getModelId(): Int {
        return id
    }

    /**
     * Only the name is compared, so a change to icon, time, category or redeem data alone is not
     * reported as a content change.
     */
    override fun areContentsTheSame(compare: ListItem): Boolean {
        return if (compare is ActivityHistoryModel) {
            (name == compare.name)
        } else {
            true
        }
    }
    /**
     * A category that is not blank wins, so a null or whitespace-only category such as "  " falls
     * back to the type's title, or to an empty string when type is null.
     */
    val nameType: String
        get() {
            return if ((category ?: "").isBlank().not()) {
                category ?: ""
            } else {
                type?.title ?: ""
            }
        }
    /**
     * The name is always present, coloured black. Only REDEEM entries add a black heading, the
     * code in grey and the serial number in orange. Each span covers its whole segment before the
     * segment is appended, so the colours do not overlap.
     */
    fun getDisplayDetail(context: Context): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()

        // Name
        val namePart = SpannableString(name)
        namePart.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorBlackText)),
            0,
            namePart.length,
            0
        )
        spannableStringBuilder.append(namePart)

        // Redeem code and serial number
        if (type == HistoryType.REDEEM) {
            // The two leading newlines put a blank line between the name and the heading.
            var redeemPart = SpannableString("\n\nMã thẻ và Seri:\n")
            redeemPart.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorBlackText)),
                0,
                redeemPart.length,
                0
            )
            spannableStringBuilder.append(redeemPart)

            redeemPart = SpannableString("Mã: ${dataObject.code}")
            redeemPart.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorGrey)),
                0,
                redeemPart.length,
                0
            )
            spannableStringBuilder.append(redeemPart)

            redeemPart = SpannableString("\nSeri: ${dataObject.serialNumber}")
            redeemPart.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorOrange)),
                0,
                redeemPart.length,
                0
            )
            spannableStringBuilder.append(redeemPart)
        }
        return spannableStringBuilder
    }
}
