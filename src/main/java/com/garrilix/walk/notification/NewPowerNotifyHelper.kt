/*
 * Keeps one battery status notification whose collapsed and expanded views both use the same
 * custom RemoteViews layout. Construction creates a low-importance channel and builds the
 * notification. Each updateNotification call then fills new views with battery level, temperature
 * and an estimated time, and reposts under a fixed ID. While charging below 100 percent, the time
 * is the charge time left to the target level; at 100 percent or more, a completion text shows
 * with every time view hidden; otherwise the time is the estimated use time left. Both estimates
 * hide the hour views when the whole hours come to zero.
 */
package com.garrilix.walk.notification

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.garrilix.common.app.AppContext
import com.garrilix.common.utils.PresenterFactory
import com.garrilix.walk.R
import com.garrilix.walk.utils.BatteryUtils
import java.util.Locale
import kotlin.math.floor
import kotlin.math.round

private const val POWER_NOTIFICATION_ID = "60073"

class NewPowerNotifyHelper private constructor(private val context: Context) {

    companion object : PresenterFactory<NewPowerNotifyHelper, Context>(::NewPowerNotifyHelper)

    private val channelId: String = AppContext.instance.packageName
    /**
     * Parsed once from the string constant, so every notify call uses the same ID and each update
     * replaces the shown notification instead of adding another.
     */
    private val notificationId: Int = POWER_NOTIFICATION_ID.toInt()
    private var notification: Notification? = null
    private var notificationManager: NotificationManager? = null
    private var remoteViews: RemoteViews? = null

    init {
        buildNotification()
    }

    private fun setAvailableTime(views: RemoteViews, context: Context) {
        //12.2是每1%电可以用的分钟数
        val minutes = BatteryUtils.getBatteryLevel(context) * 12.20
        val hour = floor(minutes / 60).toInt()
        val minute = minutes.toInt() % 60
        if (hour <= 0) {
            views.setViewVisibility(R.id.hourTv, View.GONE)
            views.setViewVisibility(R.id.hour, View.GONE)
        } else {
            views.setViewVisibility(R.id.hourTv, View.VISIBLE)
            views.setViewVisibility(R.id.hour, View.VISIBLE)
            views.setTextViewText(R.id.hourTv, "$hour")
        }
        // The minute views are set visible explicitly, because the full-charge case in
        // updateNotification sets them GONE.
        views.setViewVisibility(R.id.minuteTv, View.VISIBLE)
        views.setViewVisibility(R.id.minute, View.VISIBLE)
        views.setTextViewText(R.id.minuteTv, "$minute")
    }

    private fun setChargingTime(views: RemoteViews, context: Context) {
        //充电时每1%电按1.5分钟计算
        val minutes = (BatteryUtils.getTargetLevel(context) - BatteryUtils.getBatteryLevel(context)) * 1.5
        val hour = floor(minutes / 60).toInt()
        val minute = minutes.toInt() % 60
        if (hour <= 0) {
            views.setViewVisibility(R.id.hourTv, View.GONE)
            views.setViewVisibility(R.id.hour, View.GONE)
        } else {
            views.setViewVisibility(R.id.hourTv, View.VISIBLE)
            views.setViewVisibility(R.id.hour, View.VISIBLE)
            views.setTextViewText(R.id.hourTv, "$hour")
        }
        views.setViewVisibility(R.id.minuteTv, View.VISIBLE)
        views.setViewVisibility(R.id.minute, View.VISIBLE)
        views.setTextViewText(R.id.minuteTv, "$minute")
    }

    private fun formatTemperature(temperature: Double): String {
        try {
            val text = String.format(Locale.ROOT, "%.1f", temperature)
            val value = text.toDouble()
            return if (round(value) - value == 0.0) {
                value.toInt().toString()
            } else {
                value.toString()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        return "35.0"
    }

    @SuppressLint("RestrictedApi")
    private fun buildNotification(): Notification? {
        // Builds only once; later calls return the cached notification. Nothing is posted here,
        // because the notification appears only when updateNotification calls notify.
        if (notification == null) {
            val name = context.getString(R.string.app_name)
            val description = "description"
            val channel = NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_LOW)
            channel.description = description
            notificationManager = context.getSystemService(android.content.Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager?.createNotificationChannel(channel)
            val intent = Intent(context, Class.forName("com.weldeza.home.health.activity.HomeSplashActivity"))
            // The request code is a random whole number from 1 to 1000.
            val rand = (Math.random() * 1000).toInt() + 1

            // FLAG_IMMUTABLE: from Android 12 the platform requires FLAG_IMMUTABLE or FLAG_MUTABLE.
            val pendingIntent = PendingIntent.getActivity(context, rand, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            if (remoteViews == null) {
                remoteViews = RemoteViews(context.packageName, R.layout.new_notice_power_view_layout)
            }
            val builder = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
                .setContentTitle("")
                .setContentText("")
                .setOngoing(false)
                .setShowWhen(false)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setCustomContentView(remoteViews)
                .setCustomBigContentView(remoteViews)
            notification = builder.build()
        }
        return notification
    }

    fun updateNotification() {
        // Each update fills fresh views, so the actions of earlier updates don't pile up.
        remoteViews = remoteViews?.let { RemoteViews(context.packageName, R.layout.new_notice_power_view_layout) }
        remoteViews?.let {
            val batteryLevel = BatteryUtils.getBatteryLevel(context)
            // The raw reading is divided by 10, so a reading of 365 gives 36.5.
            val temperature = BatteryUtils.getTemperature(context).toDouble() / 10
            it.setTextViewText(R.id.batteryTv, "$batteryLevel%")
            it.setTextViewText(R.id.temperatureTv, context.getString(R.string.notice_battery_temperature, formatTemperature(temperature)))
            if (BatteryUtils.isCharging(context)) {
                // At 100 percent or more, all four time views are hidden, leaving only the
                // completion text.
                if (batteryLevel >= 100) {
                    it.setTextViewText(R.id.desTv, "充电已完成")
                    it.setViewVisibility(R.id.hour, View.GONE)
                    it.setViewVisibility(R.id.minuteTv, View.GONE)
                    it.setViewVisibility(R.id.minute, View.GONE)
                    it.setViewVisibility(R.id.hourTv, View.GONE)
                } else {
                    it.setTextViewText(R.id.desTv, "充电剩余")
                    setChargingTime(it, context)
                }
            } else {
                it.setTextViewText(R.id.desTv, "可用时间")
                setAvailableTime(it, context)
            }
        }

        notification?.let {
            // The notification takes the fresh views, so posting it again under the same ID shows
            // the texts set above.
            it.contentView = remoteViews
            it.bigContentView = remoteViews
            notificationManager?.notify(notificationId, it)
        }
    }

}
