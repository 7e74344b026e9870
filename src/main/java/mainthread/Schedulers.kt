package mainthread

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

/** The Android main thread's scheduler. */
object Schedulers {
    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
}
