/*
 * Custom Dialog on the dialog_public layout with an optional title, content text, check box and OK
 * and Cancel buttons. Each setter looks up its view, fills it and makes it visible only when the
 * text is non-empty, so an empty text leaves that part unchanged. The single-Context constructor
 * gives a dialog with buttons. The two timed constructors hide the button row and schedule a
 * DismissTask to close the dialog after a number of seconds. Every constructor casts the Context
 * to Activity, so an Activity must be passed.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wwt.hotel.R;

public class MessageDialog extends Dialog {

    private TextView titleView;
    private TextView contentView;
    private Button okButton;
    private Button cancelButton;
    private CheckBox checkBox;

    private Activity activity;

    /**
     * Holds the flag that onKeyDown checks. setCancelable stores it here without passing it to
     * Dialog.
     */
    private Boolean cancelable = true;

    Handler dismissHandler = new DismissHandler(this);

    public MessageDialog(Context context) {
        super(context, R.style.Cate_Dialog);
        activity = (Activity) context;
        setContentView(R.layout.dialog_public);
        this.getWindow().clearFlags(134217728);
    }

    public MessageDialog(Context context, int delayTime, int resId) {
        super(context, R.style.Cate_Dialog);
        activity = (Activity) context;
        scheduleAutoDismiss(delayTime);
        // The content is set after scheduleAutoDismiss because that call installs the layout, and
        // findViewById needs the layout in place.
        setContentRes(resId);
    }

    public MessageDialog(Context context, int delayTime, String content) {
        super(context, R.style.Cate_Dialog);
        activity = (Activity) context;
        scheduleAutoDismiss(delayTime);
        setContentText(content);
    }

    // hides the buttons and closes the dialog after delayTime seconds
    private void scheduleAutoDismiss(int delayTime) {
        setContentView(R.layout.dialog_public);
        this.getWindow().clearFlags(134217728);
        LinearLayout layout = (LinearLayout) findViewById(R.id.btn_view);
        layout.setVisibility(View.GONE);
        DismissTask dismissTask = new DismissTask(this);
        dismissTask.timer.schedule(dismissTask, delayTime * 1000);
    }
    
    public CheckBox getCheckBox() {
        // The check box is looked up on each call and returned as is; its visibility is not
        // changed here.
        checkBox = (CheckBox)findViewById(R.id.check);
        return checkBox;
    }

    public void setContentRes(int resId) {
        // getString throws for an unknown id. An empty string leaves the content view unchanged.
        String content = activity.getString(resId);
        if (!TextUtils.isEmpty(content)) {
            contentView = (TextView) findViewById(R.id.content);
            contentView.setText(content);
            contentView.setVisibility(View.VISIBLE);
        }
    }

    public void setContentResWithGravity(int resId, int gravity) {
        String content = activity.getString(resId);
        setContentTextWithGravity(content, gravity);
    }

    /**
     * The listener is attached only together with a non-empty label, so an empty label changes
     * nothing.
     */
    public void setOkButtonRes(int resId, android.view.View.OnClickListener onClickListener) {
        String text = activity.getString(resId);
        if (!TextUtils.isEmpty(text)) {
            okButton = (Button) findViewById(R.id.btn_ok);
            okButton.setText(text);
            okButton.setVisibility(View.VISIBLE);
            okButton.setOnClickListener(onClickListener);
        }
    }

    public void setTitleText(String content) {
        if (!TextUtils.isEmpty(content)) {
            titleView = (TextView) findViewById(R.id.title);
            titleView.setText(content);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    public void setContentTextWithGravity(String content, int gravity) {
        if (!TextUtils.isEmpty(content)) {
            contentView = (TextView) findViewById(R.id.content);
            // The gravity is applied to the content view before its text is set.
            contentView.setGravity(gravity);
            contentView.setText(content);
            contentView.setVisibility(View.VISIBLE);
        }
    }

    public void setOkButtonText(String content, android.view.View.OnClickListener onClickListener) {
        if (!TextUtils.isEmpty(content)) {
            okButton = (Button) findViewById(R.id.btn_ok);
            okButton.setText(content);
            okButton.setVisibility(View.VISIBLE);
            okButton.setOnClickListener(onClickListener);
        }
    }

    public void setCancelButtonRes(int resId, android.view.View.OnClickListener onClickListener) {
        String text = activity.getString(resId);
        if (!TextUtils.isEmpty(text)) {
            cancelButton = (Button) findViewById(R.id.btn_cancel);
            cancelButton.setText(text);
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setOnClickListener(onClickListener);
        }
    }

    public void setContentText(String content) {
        if (!TextUtils.isEmpty(content)) {
            contentView = (TextView) findViewById(R.id.content);
            contentView.setText(content);
            contentView.setVisibility(View.VISIBLE);
        }

    }

    public void setCancelButtonText(String content, android.view.View.OnClickListener onClickListener) {
        if (!TextUtils.isEmpty(content)) {
            cancelButton = (Button) findViewById(R.id.btn_cancel);
            cancelButton.setText(content);
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setOnClickListener(onClickListener);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each time the dialog is created, the window is centered and sized to its content.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // When cancelable, Back dismisses the dialog and the event still reaches Dialog. When not
        // cancelable, returning true consumes the event so Dialog cannot close. Other keys pass
        // straight through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (cancelable) {
                this.dismiss();
            } else {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        // Does not call Dialog's setCancelable, so only this class's Back handling follows the
        // flag.
        this.cancelable = cancelable;
    }

    @Override
    public void setTitle(int resId) {
        // The text goes into the layout's title view rather than the window title. An empty string
        // leaves the title unchanged.
        String text = activity.getString(resId);
        if (!TextUtils.isEmpty(text)) {
            titleView = (TextView) findViewById(R.id.title);
            titleView.setText(text);
            titleView.setVisibility(View.VISIBLE);
        }
    }

}
