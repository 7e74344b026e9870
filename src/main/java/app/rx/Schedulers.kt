package app.rx

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

/** The schedulers the screens switch to: Android's main thread and RxJava's I/O pool. */
object Schedulers {
    @JvmStatic
    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()

    @JvmStatic
    fun io(): Scheduler = io.reactivex.rxjava3.schedulers.Schedulers.io()
}
