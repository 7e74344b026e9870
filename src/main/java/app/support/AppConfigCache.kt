package app.support

import com.google.gson.Gson

/** Remote-config values the app reads as models, parsed with [gson]. */
object AppConfigCache {
    var gson = Gson()
}
