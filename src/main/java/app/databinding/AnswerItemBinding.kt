/*
 * Finds its four views by id at construction and binds only the visibility of the two send
 * buttons, driven by isNotScan through a single dirty bit.
 */
package app.databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.view.custom.MathJaxWebView

/** Binding of an answer row (layout item_outbook_inapp_answer): the answer's page and two send buttons. */
class AnswerItemBinding(view: View) : ViewDataBinding(null, view, 0) {
    /**
     * Each lookup is forced non-null, so a layout missing any of these ids throws during
     * construction.
     */
    @JvmField val parent: View = view.findViewById(R.id.parent)!!
    @JvmField val webView: MathJaxWebView = view.findViewById(R.id.web_view)!!
    @JvmField val btnSendText: View = view.findViewById(R.id.btn_send_text)!!
    @JvmField val btnSendImage: View = view.findViewById(R.id.btn_send_image)!!
    /**
     * Starts with every bit set; the init block then replaces it with bit 1.
     */
    private var dirty = -1L

    /** The send buttons show only outside the scan screen. */
    var isNotScan: Boolean = false
        set(value) {
            field = value
            synchronized(this) { dirty = dirty or 1L }
            requestRebind()
        }
    private var position = 0

    fun setPosition(value: Int) {
        position = value
    }

    init {
        setRootTag(view)
        invalidateAll()
    }

    override fun executeBindings() {
        // The flags are read and cleared under the lock, so a change arriving during binding sets
        // a fresh bit for the next pass.
        val flags = synchronized(this) { dirty.also { dirty = 0L } }
        if (flags and 1L != 0L) {
            // For example, isNotScan = false hides both buttons, and true shows both.
            val visibility = if (isNotScan) View.VISIBLE else View.GONE
            btnSendText.visibility = visibility
            btnSendImage.visibility = visibility
        }
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirty != 0L }

    override fun invalidateAll() {
        synchronized(this) { dirty = 1L }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false
}
