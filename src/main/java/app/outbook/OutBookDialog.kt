/*
 * Builds its content in code as a single TextView and keeps it in Views, so that callers of
 * requireBinding can reach it once onCreateView has run.
 */
package app.outbook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment

/** Shows the text of an answer bought outside the book. */
class OutBookDialog : DialogFragment() {
    /** The dialog's views. */
    class Views(val contentText: TextView)

    private var views: Views? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val text = TextView(requireContext())
        views = Views(text)
        return text
    }

    /**
     * views stays null until onCreateView runs, so this call throws if it comes earlier.
     */
    fun requireBinding(): Views = views ?: throw IllegalStateException("OutBookDialog has no view")
}
