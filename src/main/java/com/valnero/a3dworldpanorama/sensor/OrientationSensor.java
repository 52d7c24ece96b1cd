/*
 * Turns one sensor's readings into a compass heading for a single OrientationListener. start
 * chooses and registers a sensor, stop unregisters it, and onSensorChanged forwards a heading only
 * after it moves at least one degree from the last one forwarded.
 */
package com.valnero.a3dworldpanorama.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/** Compass: reports the device azimuth in degrees (0-360, 0 = north). */
public class OrientationSensor implements SensorEventListener {

    private final SensorManager sensorManager;
    private final float[] rotationMatrix = new float[9];
    private final float[] angles = new float[3];
    private OrientationListener listener;
    /**
     * NaN until the first reading, so that reading always passes the filter; it is not reset by
     * stop or start.
     */
    private float lastAzimuth = Float.NaN;

    public OrientationSensor(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setOnOrientationListener(OrientationListener listener) {
        this.listener = listener;
    }

    @SuppressWarnings("deprecation")
    public void start() {
        if (sensorManager == null) {
            return;
        }
        // The deprecated orientation sensor already gives degrees in values[0]; with neither
        // sensor present nothing registers and the listener is never called.
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        if (sensor == null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        }
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float azimuth;
        if (event.sensor != null && event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
            SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
            SensorManager.getOrientation(rotationMatrix, angles);
            // getOrientation gives the azimuth in radians from -pi to pi; -pi/2 becomes -90
            // degrees, and (-90 + 360) % 360 = 270.
            azimuth = ((float) Math.toDegrees(angles[0]) + 360f) % 360f;
        } else {
            azimuth = event.values[0];
        }
        // Ignore jitter below one degree
        if (Float.isNaN(lastAzimuth) || Math.abs(azimuth - lastAzimuth) >= 1f) {
            // Only reported values move the baseline: after 10, readings 10.4, 10.8 and 11.2
            // report just 11.2, and 359.5 to 0.2 counts as a 359.3 jump.
            lastAzimuth = azimuth;
            if (listener != null) {
                listener.onOrientationChanged(azimuth);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface OrientationListener {
        void onOrientationChanged(float orientation);
    }
}
