package utils

import com.google.gson.Gson

/** The app's shared Gson instance. */
object JsonUtils {
    @JvmField
    val gson = Gson()
}
