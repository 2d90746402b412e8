/*
 * Finishes the held InternetBalanceModifyActivity when the webback string extra equals "1" after
 * surrounding whitespace is trimmed. For example, " 1 " closes the screen, while a missing extra
 * or "0" is ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elreza.createorder.InternetBalanceModifyActivity;

public class InternetBalanceWebbackReceiver extends BroadcastReceiver{
    final InternetBalanceModifyActivity activity;

    public InternetBalanceWebbackReceiver(InternetBalanceModifyActivity modifyActivity)
    {
        super();
        activity = modifyActivity;
    }

    public void onReceive(Context context, Intent intent)
    {
        String extra = intent.getStringExtra("webback");
        if (extra != null && extra.trim().equals("1")){
        	activity.finish();
        }
    }

}
