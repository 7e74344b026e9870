/*
 * Gives each screen a toolbar back button, one reusable loading indicator and one error dialog at
 * a time. showProgress builds the indicator on its first call and keeps it in progressHud.
 * dismissProgress only hides it, so later calls show the same one again, and onDestroy dismisses
 * it and drops it. handleError sets errorShown before it opens the dialog and clears it in the
 * dialog's callback, so errors that arrive in between are ignored.
 */
package app.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.jalbevan.giaibai.R
import app.ui.DialogHelper
import com.kaopiz.kprogresshud.f_2
import com.kaopiz.kprogresshud.g_2
import com.kaopiz.kprogresshud.h

abstract class BaseActivity : AppCompatActivity() {
    var errorShown = false
    var progressHud: h? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<View>(R.id.toolbarBack)?.setOnClickListener(ToolbarClickListener(this, 0))
    }

    /**
     * This is final so subclasses cannot skip it. It replaces the mode 0 listener set in onCreate
     * with a mode 1 one, so once the screen has started, the back button hides the keyboard and
     * then goes back instead of just finishing.
     */
    final override fun onStart() {
        super.onStart()
        findViewById<View>(R.id.toolbarBack)?.setOnClickListener(ToolbarClickListener(this, 1))
    }

    /**
     * Dismisses an indicator that is still showing before the activity goes, then clears the field
     * so a later showProgress builds a new one.
     */
    override fun onDestroy() {
        val dialog = progressHud?.a
        if (dialog != null && dialog.isShowing) dialog.dismiss()
        progressHud = null
        super.onDestroy()
    }

    fun showProgress() {
        val hud = progressHud
        if (hud == null) {
            // Spinner HUD, cancellable, with a dimmed background
            val created = h()
            created.e = this
            val dialog = f_2(created, this)
            created.a = dialog
            created.b = 0.0f
            created.c = resources.getColor(R.color.background)
            created.f = 1
            created.d = 10.0f
            val style = g_2.SPIN_INDETERMINATE
            created.a(style)
            created.a(style)
            dialog.setCancelable(true)
            dialog.setOnCancelListener(null)
            created.b = 0.5f
            created.f = 2
            val shown = created.a
            if (shown == null || !shown.isShowing) shown.show()
            progressHud = created
        } else {
            val shown = hud.a
            if (shown == null || !shown.isShowing) shown.show()
        }
    }

    fun dismissProgress() {
        val hud = progressHud
        // hud.e is the activity set in showProgress. If it is finishing, the dialog is left for
        // onDestroy to dismiss.
        if (hud != null && !hud.e.isFinishing) {
            val dialog = hud.a
            if (dialog != null && dialog.isShowing) dialog.dismiss()
        }
    }

    open fun handleError(throwable: Throwable) {
        if (errorShown) return
        errorShown = true
        DialogHelper.showError(this, throwable) {
            errorShown = false
            dismissProgress()
        }
        dismissProgress()
    }

    /** A failed request: shown like any other error. */
    open fun onError(throwable: Throwable) = handleError(throwable)

    /** Shows [message] (a text, or an error's message) in the app's message dialog. */
    fun showMessage(message: Any?) {
        app.ui.DialogHelper.showMessage(this, (message as? Throwable)?.message ?: message?.toString() ?: "")
    }

    companion object {
        /** The extra that carries the signed-in user to a started screen. */
        const val INTENT_USER_LOGIN = "user_login"
    }
}
