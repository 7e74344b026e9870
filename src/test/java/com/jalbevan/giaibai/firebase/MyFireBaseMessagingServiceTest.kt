/*
 * Feeds data messages straight to MyFireBaseMessagingService.onMessageReceived and inspects the
 * notifications held by the shadowed NotificationManager. A signed-in user's message posts a
 * notification whose tap intent opens MainActivity with the post id, and it raises the stored
 * notification count. When signed out, only messages marked as broadcast are posted. Backend.start
 * runs before each test, and Backend.login decides which case applies.
 */
package com.jalbevan.giaibai.firebase

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import app.storage.UserPrefs
import com.google.firebase.messaging.RemoteMessage
import com.jalbevan.giaibai.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Backend

/** A push data message: posted for a signed-in user or a broadcast, skipped otherwise. */
@RunWith(RobolectricTestRunner::class)
class MyFireBaseMessagingServiceTest {
    @Before
    fun start() = Backend.start()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read returns the notifications posted up to that point.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    private fun receive(vararg data: Pair<String, String>) {
        // A new service is created for each message, so only stored state carries from one call to
        // the next.
        val service = Robolectric.buildService(MyFireBaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } }))
    }

    @Test
    fun aSignedInUsersMessageIsPostedAndCounted() {
        Backend.login()
        val before = UserPrefs(app).getNotificationCount()
        receive("title" to "Câu trả lời mới", "type" to "ANSWER", "postId" to "1")
        val posted = notifications.single()
        assertEquals("Câu trả lời mới", shadowOf(posted).contentTitle)
        // savedIntent is the intent that the PendingIntent wraps.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        assertEquals("1", tap.getStringExtra("postId"))
        assertEquals(before + 1, UserPrefs(app).getNotificationCount())
    }

    @Test
    fun aSignedOutUserGetsOnlyBroadcasts() {
        receive("title" to "Riêng", "isBroadcast" to "false")
        assertEquals(0, notifications.size)
        // The skipped message leaves the count unchanged.
        assertEquals(0, UserPrefs(app).getNotificationCount())
        // "TRUE" in capitals still counts as a broadcast, so the flag is read without regard to
        // case.
        receive("title" to "Chung", "isBroadcast" to "TRUE")
        assertEquals(1, notifications.size)
    }
}
