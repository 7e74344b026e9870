/*
 * Shows a short platform toast, without ToastFactory's length setting.
 */
package toast

import android.content.Context
import android.widget.Toast

object ToastHelper {
    @JvmStatic
    fun show(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
