package com.jalbevan.giaibai.view.scan

/** The scan screen's camera part, told the swipes and taps that its menu gesture listener reads. */
interface ScanController {
    val activity: ScanActivity

    fun onSwipeLeft()

    fun onSwipeUp()

    fun onSwipeDown()

    fun onDoubleTap()

    fun onLongTap()

    fun onSingleTap()
}
