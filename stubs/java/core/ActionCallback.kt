// Stand-in for an R8-merged callback class (target + kind), also built from a context and settings.
package core

import android.content.Context
import settings.AppSettings

class ActionCallback(val target: Any?, val kind: Int) {
    constructor(context: Context, settings: AppSettings) : this(context, 29)
}
