/*
 * A Runnable that performs one deferred action chosen by kind, casting target to the type that
 * action needs and passing arg on. A target of the wrong type throws ClassCastException when the
 * task runs. Kinds 0 to 3 each call one method, and any other kind walks a set of camera sessions.
 */
package app.sync

import android.view.View
import androidx.camera.core.impl.j_2
import app.camera.CameraSession
import app.category.CategoryTabsDialog
import app.paging.ChunkLoader
import com.google.android.material.sidesheet.SideSheetBehavior

class DispatchTask(private val target: Any, private val arg: Int, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> dispatchSideSheetCallback()
            1 -> dispatchPageChange()
            2 -> dispatchChunkRequest()
            3 -> dispatchCameraState()
            else -> dispatchCameraSurfaces()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun dispatchSideSheetCallback() {
        (target as SideSheetBehavior<View>).apply {
            // Settling happens only if the view is still available; otherwise the task does
            // nothing.
            val view = viewRef.get()
            if (view != null) {
                startSettling(view, arg, false)
            }
        }
    }

    private fun dispatchPageChange() {
        (target as CategoryTabsDialog).pageChangeListener.onPageSelected(arg)
    }

    private fun dispatchChunkRequest() {
        (target as ChunkLoader).requestChunk(arg)
    }

    private fun dispatchCameraState() {
        (target as j_2).a(arg)
    }

    @Suppress("UNCHECKED_CAST")
    private fun dispatchCameraSurfaces() {
        val surfaces = target as LinkedHashSet<CameraSession>
        for (surface in surfaces) {
            // Only arg 5 acts; any other value iterates without effect.
            if (arg == 5) {
                // Holding the session lock keeps the opened check and the surface loop together
                // against other holders of that lock.
                synchronized(surface.lock) {
                    if (surface.isOpened() && surface.deferrableSurfaces != null) {
                        surface.log("Close DeferrableSurfaces for CameraDevice error."); for (ds in surface.deferrableSurfaces) {
                            ds.a()
                        }
                    }
                }
            }
        }
    }
}
