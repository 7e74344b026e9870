/*
 * Binds a sign-in screen whose one dynamic part is the click listener on signInButton.
 * executeBindings() attaches that listener when bit 0x2 is set, and invalidateAll() sets only that
 * bit. On a tap, onClick() works through the controller's activity: it prepares the Google sign-in
 * client, chooses a sign-in intent by the client's mode, and starts it for a result.
 */
package app.databinding

import android.content.Intent
import androidx.databinding.ViewDataBinding
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import callback.ClickHandler
import callback.ClickListener2
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

class SignInOptionsBinding private constructor(
    root: View,
    `$bindings`: Array<Any?>
) : ContentBinding(null, root, `$bindings`[4] as View), ClickHandler {

    companion object{
         val viewIndexMap = SparseIntArray()

         init {
             // Six untagged views are found by id and put in slots 2 to 7; slot 4 goes to the base
             // class.
             viewIndexMap.put(2131362710, 2)
             viewIndexMap.put(2131361943, 3)
             viewIndexMap.put(2131362798, 4)
             viewIndexMap.put(2131362766, 5)
             viewIndexMap.put(2131362021, 6)
             viewIndexMap.put(2131362270, 7)
         }
    }

    /**
     * Holds -1 only until init calls invalidateAll(), which sets it to 0x2.
     */
    var mDirtyFlags = -1L
    val rootFrame: FrameLayout
    val signInButton: LinearLayout
    val signInClickListener: ClickListener2

    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 8, null, viewIndexMap))

    init {
        rootFrame = `$bindings`[0] as FrameLayout
        rootFrame.setTag(null)
        signInButton = `$bindings`[1] as LinearLayout
        signInButton.setTag(null)
        setRootTag(root)
        // Must exist before invalidateAll() queues the first pass that attaches it.
        signInClickListener = ClickListener2(this, 1)
        invalidateAll()
    }

    override fun onClick(arg0: Int, view: View?) {
        // Without a controller the tap is ignored.
        val controller = controller
        if (controller!=null){
            val activity = controller.view
            activity.googleSignInClient.c()
            activity.prepareSignIn()
            val client = activity.googleSignInClient
            val mode = client.d()
            // Mode 3 gives index 2 and the fallback action, mode 4 gives index 3 and the plain
            // intent, and modes 1 and 2 get the NO_IMPL action.
            val modeIndex = mode - 1
            // A mode of 0 throws NullPointerException before any intent is built.
            if (mode == 0) {
                throw NullPointerException()
            }
            val options = client.f
            val context = client.c
            // The sign-in mode picks which sign-in intent is built
            val intent: Intent
            if (modeIndex != 2) {
                if (modeIndex != 3) {
                    val signInOptions = options as GoogleSignInOptions
                    X3.i_2.a.a("getNoImplementationSignInIntent()")
                    intent = X3.i_2.a(context, signInOptions)
                    intent.setAction("com.google.android.gms.auth.NO_IMPL")
                } else {
                    intent = X3.i_2.a(context, options as GoogleSignInOptions)
                }
            } else {
                val signInOptions = options as GoogleSignInOptions
                X3.i_2.a.a("getFallbackSignInIntent()")
                intent = X3.i_2.a(context, signInOptions)
                intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN")
            }
            // The result comes back to the activity under request code 101.
            activity.startActivityForResult(intent, 101)
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this){
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // 0x2 is the only bit this binding uses.
        if ((dirtyFlags and 0x2L) !=0L){
            this.signInButton.setOnClickListener(signInClickListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
       synchronized(this){
           if (mDirtyFlags != 0L){
               return true
           }
       }
        return false
    }

    override fun invalidateAll() {
        synchronized(this){
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * No observable fields are registered, so no change ever asks for a rebind.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Accepts no variables; every id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return false
    }
}
