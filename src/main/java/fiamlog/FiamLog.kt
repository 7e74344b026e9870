package fiamlog

import android.util.Log

object FiamLog {
    @JvmStatic
    fun debug(message: String) {
        Log.d("FIAM.Headless", message)
    }

    @JvmStatic
    fun info(message: String) {
        Log.i("FIAM.Headless", message)
    }
}
