/*
 * Holds one serializable gift-code entry and picks a drawable icon from its name for display.
 */
package com.jalbevan.giaibai.model

import com.jalbevan.giaibai.R
import java.io.Serializable

data class GiftCodeModel(
    var id: Int,
    var name: String,
    var description: String,
    var link: String,
    var type: Int
) : Serializable {
    fun getIcon(): Int {
        // The match ignores case, and any other name gets the YouTube icon.
        return when {
            "facebook".equals(name, ignoreCase = true) -> R.drawable.icon_facebook
            "tiktok".equals(name, ignoreCase = true) -> R.drawable.icon_tiktok
            else -> R.drawable.icon_youtube
        }
    }
}
