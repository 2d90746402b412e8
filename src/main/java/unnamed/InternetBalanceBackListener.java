/*
 * Click handler that finishes the held InternetBalanceModifyActivity, which closes that screen
 * from whichever view it is attached to.
 */
package unnamed;

import android.view.View;

import com.elreza.createorder.InternetBalanceModifyActivity;

public class InternetBalanceBackListener
        implements android.view.View.OnClickListener
{
    final InternetBalanceModifyActivity activity;

    public InternetBalanceBackListener(InternetBalanceModifyActivity modifyActivity)
    {
        activity = modifyActivity;
    }

    public void onClick(View v)
    {
        activity.finish();
    }
}
