package com.jalbevan.giaibai

import android.content.Intent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Starts the program under Robolectric, which does the Android host's part: it creates the
 * Application named in the manifest (running its onCreate), then the launcher activity when the
 * manifest has one. Run by the README's start command, not by the test run.
 */
@RunWith(RobolectricTestRunner::class)
class Launcher {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Application up: ${app.javaClass.name}")
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val activity = app.packageManager.queryIntentActivities(launch, 0).firstOrNull()
        println(if (activity == null) "No launcher activity in the manifest yet." else "Launcher activity: ${activity.activityInfo.name}")
    }
}
