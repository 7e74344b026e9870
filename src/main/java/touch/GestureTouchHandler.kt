package touch

import android.content.Context

/** A touch handler built for a context, in the given mode. */
class GestureTouchHandler(@JvmField val context: Context, @JvmField val mode: Int) : TouchHandler
