/*
 * Sensor listener that appends the first reading's three values to a shared log as "|zl=x,y,z" and
 * then unregisters itself.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.elreza.utils.Utils;

public class SensorCollector implements SensorEventListener {
    final Utils utils;
    final StringBuffer log;
    final SensorManager sensorManager;

    public SensorCollector(Utils utils, StringBuffer log, SensorManager sensorManager) {
        this.utils = utils;
        this.log = log;
        this.sensorManager = sensorManager;
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * values[0..2] are read before the check, so the sensor must report at least three values. The
     * listener unregisters after its first event even if "|zl" was already present, so one
     * registration yields at most one entry.
     */
    public void onSensorChanged(SensorEvent event) {

        float xAxis = event.values[0];
        float yAxis = event.values[1];
        float zAxis = event.values[2];

        if (!log.toString().contains("|zl")) {
            StringBuffer sensorInfoSb = new StringBuffer();
            sensorInfoSb.append(xAxis);
            sensorInfoSb.append(",").append(yAxis);
            sensorInfoSb.append(",").append(zAxis);
            synchronized (log) {
                log.append("|zl=").append(sensorInfoSb);
            }
        }

        sensorManager.unregisterListener(this);
    }
}
