/*
 * Turns Firebase Cloud Messaging pushes that carry a notification block into system notifications
 * that open LoadingActivity when tapped. onMessageReceived reads the title and body, fetches the
 * NotificationManager once and caches it in a field, then builds the notification. On Android O
 * and newer it first makes sure channel "2154" exists. Older versions build the same notification
 * without creating a channel.
 */
package com.pelvavex.status.downloader.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.pelvavex.status.downloader.activities.LoadingActivity
import statussaver.status.downloader.statusdownloader2020.R

class MessagingService() : FirebaseMessagingService() {
    /**
     * Stays null until the first displayable message arrives, then is reused by later calls on
     * this service instance.
     */
    var notificationManager: NotificationManager? = null

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (remoteMessage.getNotification() != null)
            Log.d("MessagingService", "Message Notification Body: " + remoteMessage.getNotification()!!.getBody())

        // A data-only message carries no notification block, so there is nothing to show.
        if (remoteMessage.getNotification() == null) return
        // Title and body can be null if the push omits them; they go to the builder unchanged.
        var title = remoteMessage.getNotification()!!.getTitle()
        var message = remoteMessage.getNotification()!!.getBody()
        if (notificationManager == null) {
            notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        var builder: NotificationCompat.Builder
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created only once, so its user-visible name is the title of whichever
            // message created it; later titles do not rename it.
            if(notificationManager!!.getNotificationChannel("2154") == null) {
                val importance = NotificationManager.IMPORTANCE_HIGH
                val notificationChannel = NotificationChannel("2154", title, importance)
                notificationChannel.enableVibration(true)
                // Durations in milliseconds that alternate between waiting and vibrating, starting
                // with a 100 ms wait.
                notificationChannel.vibrationPattern = longArrayOf(100L,200L,300L,400L,500L,400L,300L,200L,400L)
                notificationManager!!.createNotificationChannel(notificationChannel)
            }

            builder = NotificationCompat.Builder(applicationContext,"2154")
            val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            val intent = Intent(
                this@MessagingService,
                LoadingActivity::class.java
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // setFlags replaces the flags set just above, so the intent ends with CLEAR_TOP and
            // SINGLE_TOP, which reuses a LoadingActivity already on top instead of starting
            // another.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // FLAG_ONE_SHOT lets this pending intent be sent only once.
            val contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT)
            BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
            builder
                .setContentTitle(title)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentText(message)
                    .setColor(Color.WHITE)
                    .setAutoCancel(true)
                    .setContentIntent(contentIntent)
                    .setSound(uri)
                    .setChannelId("2154")
                    .setVibrate(longArrayOf(100L,200L,300L,400L,500L,400L,300L,200L,400L))
        } else {
            val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            builder = NotificationCompat.Builder(applicationContext,"2154")
            val intent = Intent(
                this@MessagingService,
                LoadingActivity::class.java
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP);
            val contentIntent =
                PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT)
            // This branch has no channel, so sound and vibration are set on the builder itself.
            builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message).setColor(Color.WHITE)
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .setSound(uri)
                .setVibrate(longArrayOf(100L,200L,300L,400L,500L,400L,300L,200L,400L))
            // Sets the count that launchers may show for this notification.
            builder.setNumber(1);
        }
        val notification = builder.build()
        // Every message uses id 0, so a new push replaces any earlier notification still showing.
        notificationManager!!.notify(0, notification)
    }
}
