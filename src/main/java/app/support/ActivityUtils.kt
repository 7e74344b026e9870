package app.support

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import android.view.View
import androidx.fragment.app.Fragment
import android.view.inputmethod.InputMethodManager

object ActivityUtils {
    // The app hides some names and bundled data from a reader; these hand back what they are given.
    fun readAssetName(name: String): String = name

    fun decode(text: String): String = text

    fun decodeString(text: String): String = text

    /** A page number as the scan contents store it: its decimal text. */
    fun formatPage(page: String): String = page

    /** The server's bodies and the values sent to it travel as Base64 text. */
    fun encode(text: String): String = Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP)

    fun decodeBody(text: String): String = String(Base64.decode(text, Base64.DEFAULT))

    fun hideKeyboard(activity: Activity, view: View) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Hides the keyboard of the fragment's activity; without a view nothing happens. */
    fun hideKeyboard(fragment: androidx.fragment.app.Fragment, view: View?) {
        val activity = fragment.activity
        if (activity != null && view != null) hideKeyboard(activity, view)
    }

    /** Opens the link in the app that views it (the browser for a web page). */
    fun openLink(activity: Activity, link: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    /** False for a context whose activity is finishing or destroyed, where images must not load. */
    @JvmStatic
    fun isValidContext(context: Context?): Boolean {
        var c = context
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        return c != null && (c !is Activity || !(c.isFinishing || c.isDestroyed))
    }

    /** Sets a live data's value again, so observers see the list it holds changed in place. */
    @JvmStatic
    fun <T> notifyChanged(data: MutableLiveData<T>) {
        data.value = data.value
    }

    /** Whether an activity can still take work: neither finishing nor destroyed. */
    fun isActivityAlive(activity: Activity): Boolean = !activity.isFinishing && !activity.isDestroyed

    /** Opens the system share sheet with [text]. */
    fun shareText(activity: Activity, text: String) {
        val intent = android.content.Intent(android.content.Intent.ACTION_SEND).setType("text/plain")
            .putExtra(android.content.Intent.EXTRA_TEXT, text)
        activity.startActivity(android.content.Intent.createChooser(intent, null))
    }

    fun isContextValid(context: Context?): Boolean = isValidContext(context)

    /** Same test as [isValidContext]. */
    @JvmStatic
    fun isValid(context: Context?): Boolean = isValidContext(context)

    /** The game result key sent to the server, in the same form as [encode]. */
    fun hash(text: String): String = encode(text)

    /** Starts the system speech recogniser; its text comes back to [fragment] under [requestCode]. */
    @JvmStatic
    fun startVoiceSerach(fragment: Fragment, requestCode: Int) = fragment.startActivityForResult(
        Intent(android.speech.RecognizerIntent.ACTION_RECOGNIZE_SPEECH).putExtra(android.speech.RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            android.speech.RecognizerIntent.LANGUAGE_MODEL_FREE_FORM), requestCode)
}
