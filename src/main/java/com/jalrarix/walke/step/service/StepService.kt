/*
 * Runs a sticky foreground service that keeps today's step count from the hardware step sensor in
 * StepStorage and refreshes a notification after every sensor event. Binding registers the sensor
 * listener and unbinding removes it, so steps are counted only while a client is bound. The binder
 * is a Messenger whose handler replies to a request with today's count. updateNotification must
 * build the notification before startForeground uses it, and onSensorChanged depends on the
 * sensorMode chosen in registerSensors.
 */
package com.jalrarix.walke.step.service

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import app.util.NotificationHelper
import app.steps.StepStorage
import app.time.TimeChangeManager
import app.game.step.control.StepServiceController
import com.jalrarix.walke.MyApplication
import com.jalrarix.walke.receiver.ThirdActivity

class StepService : Service(), SensorEventListener {
    /**
     * A client sends what=0 with replyTo set and gets back what=1 with the count under "steps".
     */
    val messenger: Messenger = Messenger(MessageHandler())
    /**
     * This is assigned only in updateNotification. onStartCommand calls that method first, because
     * reading this field before it is assigned would throw.
     */
    lateinit var notification: Notification
    lateinit var notificationUtils: NotificationHelper

    var sensorManager: SensorManager? = null
    // 0: step counter sensor (cumulative total), 1: step detector sensor (one event per step)
    var sensorMode = -1

    /**
     * Removing the listener here stops counting while the foreground notification stays up.
     */
    override fun onUnbind(intent: Intent): Boolean {
        sensorManager?.unregisterListener(this)
        return super.onUnbind(intent)
    }

    override fun onBind(intent: Intent): IBinder? {
        registerSensors()
        return messenger.binder
    }


    fun updateNotification() {
        if (!::notificationUtils.isInitialized) {
            notificationUtils = NotificationHelper(this)
        }

        val pi = PendingIntent.getActivity(this, 0, Intent(this, ThirdActivity::class.java), PendingIntent.FLAG_IMMUTABLE)

        val steps = StepStorage.getTodaySteps(applicationContext)
        val notificationTitle = "[通知]您的100元现金奖励已到账，请及时领取～"
        val notificationContent = "今日步数$steps" + "步"
        notification = notificationUtils.buildNotification(notificationTitle, notificationContent, pi)
        val manager = notificationUtils.notificationManager
        // This uses the same id 110 as startForeground, so each update replaces the foreground
        // notification instead of adding another.
        manager.notify(110, notification)
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {

    }

    override fun onSensorChanged(event: SensorEvent) {
        var ts = StepStorage.getLastTotalSteps(this)
        when (sensorMode) {
            0 -> {
                val tempStep = event.values[0].toInt()
                // A stored total of 0 means there is no earlier reading, so the first event adds
                // nothing. With stored 0 and sensor 5000, ts becomes 5000 and the delta is 0.
                ts = if (ts == 0) tempStep else ts

                val currentStep = tempStep

                // A sensor total below the stored one resets today's count to 0 instead of adding
                // a negative delta.
                if (currentStep < ts) {
                    StepStorage.setTodaySteps(this, 0)
                } else {
                    val value = StepStorage.getTodaySteps(this)
                    // Example: with stored 5000, sensor 5040 and today 300, today becomes 340 and
                    // 5040 is saved as the new total.
                    StepStorage.setTodaySteps(this, value + (currentStep - ts))
                }
                ts = currentStep
            }
            1 -> {
                // Each step comes as one event with value 1.0. Increasing ts here keeps the saved
                // total moving in detector mode too.
                if (event.values[0] == 1.0f) {
                    val value = StepStorage.getTodaySteps(this)
                    StepStorage.setTodaySteps(this, value + 1)
                    ts++
                }
            }
        }

        // This runs in every mode. With sensorMode -1, the loaded total is saved back unchanged.
        StepStorage.setLastTotalSteps(this, ts)
        updateNotification()
    }

    override fun onCreate() {
        super.onCreate()
        registerEventBus()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        updateNotification()
        startForeground(110, notification)
        // START_STICKY asks the system to recreate the service if it is killed.
        return START_STICKY
    }

    fun registerEventBus() {
        TimeChangeManager.addListener(StepServiceController(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        stopForeground(true)
    }


    fun registerSensors() {
        // Unregistering first avoids a duplicate registration when onBind runs again.
        sensorManager?.unregisterListener(this)
        sensorManager = this.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val countSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        val detectorSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)
        // The cumulative counter is preferred and the detector is the fallback. With neither
        // sensor, no listener is registered and sensorMode is left as it was.
        if (countSensor != null) {
            sensorMode = 0
            sensorManager?.registerListener(this, countSensor, SensorManager.SENSOR_DELAY_NORMAL)
        } else if (detectorSensor != null) {
            sensorMode = 1
            sensorManager?.registerListener(this, detectorSensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    companion object {

        /**
         * The handler sits in the companion without a service reference, so it reads storage
         * through the application context.
         */
        class MessageHandler : Handler() {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    0 -> {
                        val mm = msg.replyTo
                        val replyMsg = Message.obtain(null, 1)
                        val stepBundle = Bundle()
                        stepBundle.putInt("steps", StepStorage.getTodaySteps(MyApplication.appContext))
                        replyMsg.data = stepBundle

                        // The sender must set replyTo. If it is null, this send fails.
                        mm.send(replyMsg)
                    }
                    else -> {

                    }
                }
                super.handleMessage(msg)
            }
        }


    }
}
