/*
 * Turns each incoming Firebase data message into a system notification that opens MainActivity.
 * The data map drives everything. A message whose "isBroadcast" is "true" gets through for
 * signed-out users, and any other message is dropped unless UserPrefs reports a login. Before the
 * notification is built, the count kept in UserPrefs is incremented and the "type" value is posted
 * to BaseApplication.configState. Every data pair is then copied into the launch intent as an
 * extra.
 */
package com.jalbevan.giaibai.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.view.MainActivity
import app.storage.UserPrefs

class MyFireBaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        val data: Map<String, String> = remoteMessage.data

        val userPrefs = UserPrefs(applicationContext)
        if (data.containsKey("isBroadcast")) {
            // Lowercasing makes "True" or "TRUE" count as a broadcast too. Any other value, such
            // as "false", still requires a login.
            val isBroad = data["isBroadcast"]?.lowercase()
            // Cho qua khi là broadcast
            if ("true" != isBroad && !userPrefs.isLoggedIn()) {
                return
            }
        } else {
            if (!userPrefs.isLoggedIn()) {
                return
            }
        }

        val type = if (data.containsKey("type")) {
            data["type"] ?: ""
        } else {
            ""
        }

        val intent = Intent(this, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // These side effects run once per shown message, before the PendingIntent exists. A
            // message without "type" posts an empty type.
            userPrefs.setNotificationCount(userPrefs.getNotificationCount() + 1)
            BaseApplication.configState.postEvent(type)
            data.forEach { (key, value) -> putExtra(key, value) }
        }
        // A fixed request code of 0 with FLAG_UPDATE_CURRENT makes each new message overwrite the
        // extras of the previous pending intent.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val title = data["title"] ?: "Thông báo"
        val struct = data["body"] ?: "......."

        val channelId = getString(R.string.fb_id_notification_def)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val builder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.notification_icon)
            .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .setContentTitle(title)
            .setContentText(struct)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Tạo channel nếu cần
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(NotificationChannel(channelId, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT))
        }

        // The fixed id 0 makes each notification replace the previous one instead of stacking.
        notificationManager.notify(0, builder.build())
    }


    override fun onNewToken(token: String) {
    }

}
