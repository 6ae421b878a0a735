/*
 * Detects shakes from sensor events by scaling the first three event values by standard gravity
 * and comparing their vector magnitude with a fixed threshold. Until setListener supplies a
 * listener, events are ignored. Each entry point checks CrashShieldHandler first: a flagged object
 * returns at once, and throwables go to handleThrowable instead of propagating.
 */
package app.shake

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import kotlin.math.sqrt

internal class ShakeDetector : SensorEventListener {
    interface OnShakeListener {
        fun onShake()
    }

    /**
     * This is null until setListener is called, and passing null to setListener stops shake
     * callbacks.
     */
    private var listener: OnShakeListener? = null

    fun setListener(shakeListener: OnShakeListener?) {
        // Once CrashShieldHandler has flagged this object, every call returns at once and does nothing.
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        try {
            listener = shakeListener
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        try {
            if (listener == null) {
                return
            }

            // Acceleration in g
            val ax = (event.values[0] / SensorManager.GRAVITY_EARTH).toDouble()
            val ay = (event.values[1] / SensorManager.GRAVITY_EARTH).toDouble()
            val az = (event.values[2] / SensorManager.GRAVITY_EARTH).toDouble()
            // At rest the values are about (0, 0, 9.81), which gives about 1.0g. Values of (15,
            // 15, 15) m/s² give about 1.53g per axis and 2.65g in total.
            val gForce = sqrt(ax * ax + ay * ay + az * az)

            // A total acceleration above 2.3g counts as a shake
            if (gForce > 2.3) {
                // There is no debounce, so every event above the threshold fires again, and one
                // physical shake may call onShake several times.
                listener!!.onShake()
            }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
        }
    }

    /**
     * Accuracy changes are ignored, and detection uses the raw values whatever the sensor's
     * accuracy.
     */
    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    companion object
}
