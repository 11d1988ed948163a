/*
 * Wraps a Context to build silent notifications that are dismissed when tapped. On Android O and
 * later, each buildNotification call first registers the channel and then builds against
 * CHANNEL_ID, so the channel exists before the notification refers to it. Earlier versions build
 * without a channel.
 */
package app.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.jallenia.fundation.R

@Suppress("SpellCheckingInspection", "LocalVariableName", "PrivatePropertyName")
class NotificationHelper(base: Context) : ContextWrapper(base) {
    val notificationManager: NotificationManager =
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * On O and later, channel settings govern sound, vibration and lights, so all three are
     * switched off here, and lock-screen visibility is set to private.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannel() {
        val notificationChannel =
            NotificationChannel(CHANNEL_ID, "计步", NotificationManager.IMPORTANCE_DEFAULT)
        notificationChannel.enableLights(false)
        notificationChannel.enableVibration(false)
        notificationChannel.setSound(null, null)
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        notificationManager.createNotificationChannel(notificationChannel)
    }

    fun buildNotification(
        title: String,
        content: String,
        intent: PendingIntent
    ): Notification {
        val notification: NotificationCompat.Builder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel()
            notification = NotificationCompat.Builder(baseContext, CHANNEL_ID)
        } else {
            notification = NotificationCompat.Builder(baseContext)
        }
        return notification.setContentTitle(title)
            .setContentText(content)
            .setContentIntent(intent)
            .setSmallIcon(R.drawable.icon_app_logo)
            .setWhen(System.currentTimeMillis())
            .setAutoCancel(true)
            .setSound(null)
            .setVibrate(LongArray(0))
            .build()
    }

    companion object {
        private const val CHANNEL_ID: String = "com.example.walk"
    }
}
