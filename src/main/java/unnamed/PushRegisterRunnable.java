/*
 * Registers for push on a worker thread for PushService, stores the response on the service and
 * posts the outcome to the service's handler. It posts 0 when ret is "0" and -2 for any other ret
 * or for an exception. Inside the hour window given by AppConstants.pageSizes[0] and [1], it also
 * updates the hasnot_received flags in wowoPrefs.
 */
package unnamed;

import android.content.SharedPreferences;

import com.elreza.PushService;

public class PushRegisterRunnable implements Runnable {
    final PushService service;
    
    public PushRegisterRunnable(PushService service) {
        this.service = service;
    }
    
    public void run() {
        SharedPreferences.Editor editor = service.getSharedPreferences("wowoPrefs", 0).edit();
        
        try {
            PushService.setResponse(service, ApiClient.getInstance().registerPush(service));
            
            // Reaching this line means the call returned without throwing, so inside the window
            // the morning flag is cleared.
            if (DateUtil.isHourBetween(AppConstants.pageSizes[0], AppConstants.pageSizes[1])) {
                editor.putBoolean("hasnot_received_morning", false).commit();
            }
            
            // A null response posts no message on this path, so the handler neither stops the
            // service nor reschedules anything here.
            if (PushService.getResponse(service) != null) {
                if ("0".equals(PushService.getResponse(service).getRet())) {
                    service.handler.sendEmptyMessage(0);
                } else {
                    service.handler.sendEmptyMessage(-2);
                }
            }
        } catch (Exception e) {
            // On failure the handler gets -2, and the service is also stopped directly below.
            service.handler.sendEmptyMessage(-2);
            
            // Inside the same window, a failure sets the morning flag and clears the afternoon
            // one.
            if (DateUtil.isHourBetween(AppConstants.pageSizes[0], AppConstants.pageSizes[1])) {
                editor.putBoolean("hasnot_received_morning", true).commit();
                editor.putBoolean("hasnot_received_afternoon", false).commit();
            }
            
            service.stopSelf();
        }
    }
}
