package unnamed;

import android.util.Log;

import com.elreza.blog.sina.ShareActivity;

import org.json.JSONObject;

public class ShareNameCallback implements WeiboRequestCallback {
    final ShareActivity activity;

    public ShareNameCallback(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ErrorCodeException response) {
    }

    @Override
    public void onMessage(String jsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            String nickName = jsonObject.getString("name");
            if ((nickName != null) && (!"".equals(nickName))) {
                ShareActivity.getEditor(this.activity).putString("sina_name",
                        nickName);
                ShareActivity.getEditor(this.activity).commit();
                Log.e("response", nickName);
                this.activity.qzoneHandler.sendEmptyMessage(0);
            }
        } catch (Exception e) {
            Log.e("response", e.toString());
            e.printStackTrace();
        }
    }
}
