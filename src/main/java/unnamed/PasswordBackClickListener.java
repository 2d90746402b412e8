/*
 * Makes a click act like the back key on the password web view screen by sending the activity a
 * key event.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.elreza.myaccount.AccountSettingsPasswordWebViewActivity;

public class PasswordBackClickListener implements View.OnClickListener {
    final AccountSettingsPasswordWebViewActivity activity;

    public PasswordBackClickListener(AccountSettingsPasswordWebViewActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onClick(View i)
    {
    	// 4 is KeyEvent.KEYCODE_BACK and 1 is KeyEvent.ACTION_UP, so the activity receives a back
    	// key-up event through onKeyDown.
    	activity.onKeyDown(4, new KeyEvent(1, 4));
    }
}
