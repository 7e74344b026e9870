/*
 * Supplies touch handlers: each provide call returns a new GestureTouchHandler built from the
 * stored context with kind 1. The secondary constructor also reads the touch slop and builds a
 * GestureDetector whose listener has this helper as owner and kind 0.
 */
package R

import android.content.Context
import android.view.GestureDetector
import android.view.ViewConfiguration
import app.redeem.ComponentDispatcher
import touch.GestureTouchHandler
import touch.Target
import touch.TouchHandler
import touch.TouchHandlerProvider

class GestureDetectorHelper(val context: Context) : TouchHandlerProvider {
    constructor(context: Context,dispatcher: ComponentDispatcher) : this(context){
        val config = ViewConfiguration.get(context)
        var scaledTouchSlop = config.scaledTouchSlop
        GestureDetector(context,GestureListener(this, 0))

    }

    override fun provide(target: Target): TouchHandler {
        return GestureTouchHandler(context, 1)
    }
}
