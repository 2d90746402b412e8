/*
 * Appends battery level, voltage and temperature from a battery broadcast to a shared log as
 * "|dl=level,voltage,temperature", one time only. The first broadcast that finds no "|dl" in the
 * log writes the entry and unregisters the receiver, so the receiver must have been registered on
 * that ctx.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elreza.utils.Utils;

public class BatteryReceiver extends BroadcastReceiver {
    final Utils utils;
    final StringBuffer log;

    public BatteryReceiver(Utils utils, StringBuffer log) {
        this.utils = utils;
        this.log = log;
    }

    public void onReceive(Context ctx, Intent intent) {

        if (!log.toString().contains("|dl")) {

            StringBuffer batteryInfoSb = new StringBuffer();
            // A missing extra is written as -1.
            int level = intent.getIntExtra("level", -1);
            batteryInfoSb.append(level);

            int voltage = intent.getIntExtra("voltage", -1);
            batteryInfoSb.append(",").append(voltage);

            int temperature = intent.getIntExtra("temperature", -1);
            batteryInfoSb.append(",").append(temperature);

            synchronized (log) {
                log.append("|dl=").append(batteryInfoSb);
            }

            ctx.unregisterReceiver(this);
        }
    }
}
