/*
 * AsyncTask that refreshes MessageActivity's message list. It may show a waiting dialog first,
 * fetches notices off the UI thread, and then reloads every stored message from MessageDao and
 * updates the list and its buttons. doInBackground and onPostExecute only delegate to fetchNotice
 * and showNotice, and the real work lives in those two. Like any AsyncTask it has to be executed
 * from the UI thread, because onPreExecute builds a dialog.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import com.elreza.MessageActivity;
import com.elreza.response.BaseResponse;
import com.elreza.response.NoticeResponse;
import com.wwt.hotel.R;

public class NoticeLoadTask extends AsyncTask<Void, Void, BaseResponse> {
    final MessageActivity activity;
    
    public NoticeLoadTask(MessageActivity activity) {
        this.activity = activity;
    }
    
    /**
     * Runs on the background thread. Any exception is swallowed and yields null, which showNotice
     * treats the same as no response.
     */
    protected BaseResponse fetchNotice(Void... params) {
        NoticeResponse response = null;
        
        try {
            response = ApiClient.getInstance().fetchNotice(activity);
        } catch (Exception e) {}
        
        return response;
    }
    
    protected void showNotice(BaseResponse response) {
        // A non-null response sends the same com.wwt.hotel.10005 broadcast that PushServiceHandler
        // sends after a push.
        if (response != null) {
            Intent intent = new Intent("com.wwt.hotel.10005");
            activity.sendBroadcast(intent);
        }

        // The dialog exists only if onPreExecute found the list shown. It is dismissed whether or
        // not the fetch worked.
        if (MessageActivity.getDialog(activity) != null) {
            MessageActivity.getDialog(activity).dismiss();
        }
        // Clearing the list-shown flag makes later runs skip the waiting dialog until the flag is
        // set true again.
        MessageActivity.setListShown(activity, false);
        // Messages are reloaded from MessageDao even when the fetch failed, so the list shows what
        // is stored.
        MessageActivity.setMessages(activity, MessageDao.getInstance().queryAll());
        MessageActivity.getAdapter(activity).notifyDataSetChanged();
        MessageActivity.getListView(activity).setAdapter(MessageActivity.getAdapter(activity));
        MessageActivity.getListView(activity).finishRefresh();
        
        // A null or empty result hides both buttons and the list and shows the empty layout.
        // Otherwise the delete button and the list are shown, while the finish button and the
        // empty layout stay hidden.
        if ((MessageActivity.getMessages(activity) == null) || (MessageActivity.getMessages(activity).size() == 0)) {
            MessageActivity.getFinishButton(activity).setVisibility(View.GONE);
            MessageActivity.getDeleteButton(activity).setVisibility(View.GONE);
            MessageActivity.getEmptyLayout(activity).setVisibility(View.VISIBLE);
            MessageActivity.getListView(activity).setVisibility(View.GONE);
        } else {
            MessageActivity.getDeleteButton(activity).setVisibility(View.VISIBLE);
            MessageActivity.getFinishButton(activity).setVisibility(View.GONE);
            MessageActivity.getEmptyLayout(activity).setVisibility(View.GONE);
            MessageActivity.getListView(activity).setVisibility(View.VISIBLE);
        }
    }
    
    protected void updateProgress(Void... values) {}
    
    protected BaseResponse doInBackground(Void... params) {
        return fetchNotice(params);
    }
    
    protected void onPostExecute(BaseResponse result) {
        showNotice(result);
    }
    
    protected void onPreExecute() {
        // The dialog is shown only when the list-shown flag is set, and through
        // BackKeyFinishListener its back key finishes the whole activity.
        if (MessageActivity.isListShown(activity)) {
            LoadingDialogBuilder builder = new LoadingDialogBuilder(activity, activity.getString(R.string.alert_waiting));
            MessageActivity.setDialog(activity, builder.show());
            MessageActivity.getDialog(activity).setOnKeyListener(new BackKeyFinishListener(this));
        }
    }
    
    protected void onProgressUpdate(Void... values) {
        updateProgress(values);
    }
}
