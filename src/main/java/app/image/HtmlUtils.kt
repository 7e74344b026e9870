package app.image

import android.text.Html
import android.text.Spanned

/** Turns an HTML text into styled text, in the legacy (paragraph-per-block) mode. */
object HtmlUtils {
    fun toSpanned(text: String): Spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
}
