/*
 * Waits a second, fetches the fallback URL's HTTP status and sends 0 for 200 or 1 for anything
 * else. LotteryWebHandler maps those two codes to showing the page or the loading view.
 */
package unnamed;

import android.os.Message;

import com.elreza.LotteryWebActivity;

public class UrlStatusCheckRunnable implements Runnable {
    final LotteryWebActivity activity;

    public UrlStatusCheckRunnable(LotteryWebActivity activity) {
        this.activity= activity;
    }

    @Override
    public void run() {
        try
        {
            Message message = new Message();
            Thread.sleep(1000L);
            int result = LotteryWebActivity.fetchStatusCode( activity,LotteryWebActivity.getFallbackUrl( activity));
            message.what = 1;
            if (result == 200)
                message.what = 0;
            LotteryWebActivity.getHandler( activity).sendMessage(message);
        } catch (InterruptedException iex) {
            // An interrupt during the wait sends no message.
            iex.printStackTrace();
        }
    }
}
