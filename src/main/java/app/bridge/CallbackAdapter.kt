/*
 * Routes several unrelated callback interfaces through one object whose single target field is
 * cast to whatever type the invoked method needs. Each method therefore works only when target
 * holds that type, and otherwise throws ClassCastException. The methods share no state besides
 * target and need no call order. The WorkDatabase constructor just stores the database as target.
 */
package app.bridge

import android.content.Intent
import android.os.SystemClock
import androidx.work.impl.WorkDatabase
import app.actions.DeferredAction
import app.analytics.ConnectorListener
import app.data.repository.PhotoCallback
import com.jalbevan.giaibai.model.PhotoSelected
import com.jalbevan.giaibai.view.custom.camera.CameraActivity
import La.e_2
import app.util3.D0
import u.a0_2
import fiamlog.FiamLog
import java.util.concurrent.CancellationException

class CallbackAdapter(@JvmField var target: Any? = null) : e_2, D0, PhotoCallback, F.c_2<Any?> {
    constructor(workDatabase: WorkDatabase) : this(workDatabase as Any)

    override fun a() {
        FiamLog.debug("Subscribing to analytics events.")
        val holder = this.target as ContentItemViewHolder
        holder.handle = holder.connector.b("fiam", ConnectorListener(21))
    }

    override fun c(menu: m.k_2, item: m.m_2) {
        val target = this.target as m.e_2
        // Passing null clears every pending callback and message on h, not only those tied to this
        // menu.
        target.h.removeCallbacksAndMessages(null)
        val j = target.j
        val size = j.size
        var i = 0
        // Linear search by identity for the entry whose b is this menu, leaving i at -1 when none
        // matches. With three entries and a match at index 2, there is no following entry and next
        // stays null.
        while (true) {
            if (i >= size) {
                i = -1
                break
            } else if (menu === (j.get(i) as m.d_2).b) {
                break
            } else {
                i++
            }
        }
        if (i != -1) {
            var next: m.d_2? = null
            if (i + 1 < j.size) {
                next = j.get(i + 1) as m.d_2
            }
            // Handling for the following entry is posted with a 200 ms delay, keyed by the menu.
            val action = DeferredAction(this, next, item, menu, 14)
            val time = SystemClock.uptimeMillis() + 200
            target.h.postAtTime(action, menu, time)
        }
    }

    override fun i(menu: m.k_2, item: m.m_2) {
        val target = this.target as m.e_2
        // Cancels only work posted with this menu as its token, such as the delayed action
        // scheduled in c.
        target.h.removeCallbacksAndMessages(menu)
    }

    override fun onSuccess(o: Any?) {
        val result = o as Void?
    }

    override fun s(e: Throwable) {
        val releaseSession = this.target as a0_2
        synchronized(releaseSession.a) {
            releaseSession.d.u()
            val ordinal = releaseSession.i.ordinal
            when (ordinal) {
                3, 5, 6 -> {
                    // Only ordinals 3, 5 and 6 are handled, and a cancellation is neither logged
                    // nor followed by the d() call.
                    if (e !is CancellationException) {
                        D.q_2.i(
                            "CaptureSession",
                            "Opening session with fail " + releaseSession.i,
                            e
                        )
                        releaseSession.d()
                    }
                }
            }
        }
    }

    override fun onPhotoSelected(selected: PhotoSelected) {
        val intent = Intent()
        intent.putExtra("CODE_RESULT_DATA", selected)
        (target as CameraActivity).setResult(-1, intent)
        (target as CameraActivity).finish()
    }
}
