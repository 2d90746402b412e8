/*
 * Finishes the held AlipayWebActivity on any broadcast it receives, without checking the intent's
 * action or extras; only the way the receiver is registered decides when it fires.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elreza.createorder.AlipayWebActivity;

public class AlipayWebCloseReceiver extends BroadcastReceiver
{

    final AlipayWebActivity activity;

    public AlipayWebCloseReceiver(AlipayWebActivity alipaywebactivity)
    {
        super();
        activity = alipaywebactivity;
    }

    public void onReceive(Context context, Intent intent)
    {
        activity.finish();
    }
}
