/*
 * Shows download progress in a dialog built from the dialog_download layout. The constructor
 * inflates the layout and caches the progress bar and two text views. Callers then update the bar,
 * the message and a "current/total" size line through the getter and setters. The OK and cancel
 * buttons are looked up and made visible only when a listener is set for them. The back key
 * dismisses the dialog before default key handling runs.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wwt.hotel.R;

/**
 * 自定义对话
 * 
 */
public class DownloadDialog extends Dialog {

    private ProgressBar progressBar;
    private TextView contentView;
    private TextView sizeView;
    private Button okButton;
    private Button cancelButton;

    public DownloadDialog(Context context) {
        super(context, R.style.Cate_Dialog);
        setContentView(R.layout.dialog_download);
        progressBar = (ProgressBar) findViewById(R.id.progress_horizontal);
        contentView = (TextView) findViewById(R.id.content);
        sizeView = (TextView) findViewById(R.id.size);
        this.getWindow().clearFlags(134217728);
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    /**
     * Looks up the button, makes it visible and wires it on every call; setCancelListener does the
     * same for the cancel button.
     */
    public void setOkListener(android.view.View.OnClickListener onClickListener) {
        okButton = (Button) findViewById(R.id.btn_ok);
        okButton.setVisibility(View.VISIBLE);
        okButton.setOnClickListener(onClickListener);
    }

    public void setContentText(String content) {
        contentView.setText(content);
    }

    /**
     * Only the current value sits inside the font tag, so with now "3M" and count "10M" the text
     * reads "3M/10M" and only "3M" is coloured.
     */
    public void setSizeText(String now, String count) {
        sizeView.setText(Html.fromHtml("<font color=\"#ff7800\">" + now + "</font>" + "/" + count));
    }

    public void setCancelListener(android.view.View.OnClickListener onClickListener) {
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setOnClickListener(onClickListener);
    }

    /**
     * Back dismisses first; super.onKeyDown still runs afterwards, and its result is returned.
     */
    @Override
    public boolean onKeyDown(int key, KeyEvent extra) {
        if (key == KeyEvent.KEYCODE_BACK) {
            dismiss();
        }
        return super.onKeyDown(key, extra);
    }
}
