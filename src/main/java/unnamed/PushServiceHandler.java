/*
 * Handles PushRegisterRunnable's result on the main thread. On 0 it shows the pushed message and
 * broadcasts com.wwt.hotel.10005. For every code it then schedules the next alarm from
 * AppConstants.pageSizes and stops the service.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.elreza.PushService;
import com.elreza.utils.Utils;

public class PushServiceHandler extends Handler {
    final PushService service;
    
    public PushServiceHandler(PushService service) {
        this.service = service;
    }
    
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            // The stored response is non-null here, because 0 is posted only after a response with
            // ret "0".
            PushService.displayMessage(service, service, PushService.getResponse(service).getMessage());
            
            Intent intent = new Intent("com.wwt.hotel.10005");
            service.sendBroadcast(intent);
        }
        
        Utils.getInstance().scheduleAlarm(service, AppConstants.pageSizes, true);
        service.stopSelf();
    }
}
