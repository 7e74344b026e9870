/*
 * Three events of EditProfileActivity are handled, chosen by targetId. Id 0 swaps the shimmer for
 * the loaded header. Id 1 queues a DispatchRunnable with id 23 on the root view. Any other id
 * takes a Boolean and, when it is true, prepares easyImage and starts a request with code 34963
 * through the caller f0_2.e returns.
 */
package app.profile.edit

import Ca.f0_2
import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.callbacks.DispatchRunnable
import com.jalbevan.giaibai.view.user.edit.EditProfileActivity
import java.io.IOException
import app.support.u_2

/**
 * Callbacks of [EditProfileActivity]; [targetId] selects the action.
 */
class EditProfileCallback(val owner: EditProfileActivity, val targetId: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (targetId) {
            0 -> {
                // Content is shown and the loading shimmer hidden and stopped.
                owner.binding.headerLayout.visibility = View.VISIBLE
                owner.binding.viewShimmer.visibility = View.GONE
                owner.binding.viewShimmer.stopShimmer()
            }
            1 -> {
                // post defers the runnable to the view's message queue instead of running it now.
                owner.binding.root.post(DispatchRunnable(owner, 23))
            }
            else -> {
                // False does nothing, and a non-Boolean argument throws ClassCastException.
                if (arg as Boolean) {
                    val picHelper = owner.easyImage
                    picHelper.c()
                    val caller = f0_2.e(owner)
                    // Without a caller, nothing runs after picHelper.c().
                    if (caller != null) {
                        try {
                            // picHelper.e is set here before o() and read back below for the file
                            // passed in the request.
                            picHelper.e = Fc.b_2.a(picHelper.g as FragmentActivity)
                            picHelper.o()
                            // Prefer the caller's activity, then the activity of its support or platform fragment
                            @Suppress("DEPRECATION")
                            val activity: Activity = ((caller.d as Activity?)
                                ?: (caller.c as Fragment?)?.activity
                                ?: (caller.e as android.app.Fragment?)?.activity)!!
                            val str = picHelper.f as String
                            val settings = picHelper.h as Fc.a_2
                            val file = picHelper.e as Fc.f_2?
                            caller.R(u_2.a(activity, str, settings, file!!.c, picHelper.d), 34963)
                        } catch (e: IOException) {
                            // An IOException from any step above is logged, and picHelper.c() is
                            // called again.
                            e.printStackTrace()
                            picHelper.c()
                        }
                    }
                }
            }
        }
    }
}
