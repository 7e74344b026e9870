// Stand-in for AdMob's activity starter (not served).
package launcher

import android.content.Context
import android.content.Intent

object ActivityStarter {
    @JvmStatic
    fun start(context: Context, intent: Intent) = context.startActivity(intent)
}
