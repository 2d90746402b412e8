package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.wwt.hotel.R;

public class LoadingDialogBuilder {

    private Activity activity;
    private String message;
    private int width;

    public LoadingDialogBuilder(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    /**
     * Shows a cancelable dialog with the message; the caller dismisses it through the returned
     * Dialog.
     */
    public Dialog show() {
        Dialog alertDialog = new Dialog(activity, R.style.Cate_Dialog);
        
        width = activity.getWindowManager().getDefaultDisplay().getWidth()-400;
        
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.loadinglayout, null);
        alertDialog.setContentView(view);
        alertDialog.getWindow().clearFlags(134217728);
        TextView tv = (TextView) alertDialog.findViewById(R.id.t);
        tv.setText(message);
        alertDialog.setCancelable(true);
        
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();  
        Display d = activity.getWindowManager().getDefaultDisplay();
        // Both sizes follow display width only and are truncated: a 1080 px display gives height
        // 245 and width 810.
        lp.height = (int) (d.getWidth() * 0.65*0.35);
        lp.width = (int) (d.getWidth() * 0.75); 
        alertDialog.getWindow().setAttributes(lp); 
        alertDialog.show();
        return alertDialog;

    }
}
