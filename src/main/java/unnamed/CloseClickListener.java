/*
 * Click handler that closes the lottery web screen by finishing the activity it was built with.
 */
package unnamed;

import android.view.View;

import com.elreza.LotteryWebActivity;

public class CloseClickListener implements View.OnClickListener {
    final LotteryWebActivity activity;

    public CloseClickListener(LotteryWebActivity activity) {
        this.activity= activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
