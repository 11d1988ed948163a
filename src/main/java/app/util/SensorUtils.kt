/*
 * Reports whether the device can count steps: true when either a step counter or a step detector
 * sensor exists, and false only when both are absent.
 */
package app.util

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager

@Suppress("SpellCheckingInspection")
object SensorUtils {
    fun hasSensor(context: Context):Boolean{
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val countSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        val detectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)
        return countSensor!=null || detectorSensor !=null
    }
}
