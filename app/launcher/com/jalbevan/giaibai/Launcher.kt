package com.jalbevan.giaibai

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.storage.UserPrefs
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.BackendServer
import java.io.File
import java.io.FileOutputStream

/**
 * Starts the program under Robolectric, which does the Android host's part: it creates the
 * Application named in the manifest (running its onCreate), then the launcher activity as the
 * launcher intent names it, with the backend stand-in serving base_url. It prints the texts on
 * screen and writes a screenshot to target/launcher.png. `-DclassId=N` stores a chosen class first
 * (a later start); without it the first start shows the class picker. Run by the README's start
 * command, not by the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Application up: ${app.javaClass.name}")
        // Every device has an id; Robolectric's has none until one is set.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        // Android creates the manifest's content providers (Picasso's gives it the context); Robolectric does not.
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        BackendServer(Uri.parse(app.getString(R.string.base_url)).port).start()
        System.getProperty("classId")?.let {
            UserPrefs(app).setSolverClassId(it.toInt())
        }
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(launch, 0).firstOrNull()
            ?: return println("No launcher activity in the manifest.")
        println("Launcher activity: ${info.activityInfo.name}")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.activityInfo.name) as Class<Activity>
        val activity = Robolectric.buildActivity(type, launch.setClassName(app, info.activityInfo.name)).setup().get()
        val end = System.currentTimeMillis() + 3_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val windows = mutableListOf(activity.window.decorView)
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.filterIsInstance<DialogFragment>()
            ?.mapNotNullTo(windows) { it.dialog?.window?.decorView }
        windows.forEach { println("Screen texts: " + texts(it).joinToString(" | ")) }
        val root = windows.last()
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("../target/launcher.png").canonicalFile
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $file")
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
