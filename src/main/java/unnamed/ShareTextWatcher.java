package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.elreza.blog.sina.ShareActivity;
import com.wwt.hotel.R;

public class ShareTextWatcher implements TextWatcher {
    final ShareActivity activity;

    public ShareTextWatcher(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int remaining = 0;
        String content = ShareActivity.getShareEdit(activity).getText()
                .toString();
        int len = ShareActivity.getShareEdit(activity).length();
        if (len <= 140) {
            remaining = 140 - len;
            ShareActivity.getLimitText(activity).setTextColor(
                    activity.getResources().getColor(R.color.gray2));

            if ((!ShareActivity.getSendButton(activity).isEnabled())
                    && (ShareActivity.isSinaLoggedIn(activity)))
                ShareActivity.getSendButton(activity).setEnabled(true);
        } else if (ShareActivity.getSendButton(activity).isEnabled()) {
            ShareActivity.getSendButton(activity).setEnabled(false);
        }
        ShareActivity.getLimitText(activity).setText("您还可输入" + String.valueOf(remaining) + "字");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
