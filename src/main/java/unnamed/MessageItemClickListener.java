/*
 * Item-click handler for the message list. It opens the tapped message's URL in the detail view
 * and hides the list and its buttons. An unread message is also marked read and saved through
 * MessageDao.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.elreza.MessageActivity;
import com.elreza.entity.Message;

public class MessageItemClickListener implements AdapterView.OnItemClickListener {
    final MessageActivity activity;
    final MessageDao dao;

    public MessageItemClickListener(MessageActivity activity, MessageDao dao) {
        this.activity= activity;
        this.dao = dao;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
        int headerCount = MessageActivity.getListView( activity).getHeaderViewsCount();

        // header rows are ignored
        if ((MessageActivity.getListView( activity).pullEnabled) && (position >= headerCount)) {
            // Adapter positions count header rows, so the index is shifted: with one header,
            // position 3 maps to message 2.
            Message message= (Message) MessageActivity.getAdapter( activity).getMessages().get(position
                    - MessageActivity.getListView( activity)
                    .getHeaderViewsCount());
            MessageActivity.loadDetailFor( activity,message.getUrl());
            MessageActivity.getListView( activity).setVisibility(View.GONE);
            MessageActivity.getFinishButton( activity).setVisibility(View.GONE);
            MessageActivity.getDeleteButton( activity).setVisibility(View.GONE);
            // Re-setting the adapter after notifyDataSetChanged makes the list rebuild its rows
            // with the new read state; messages already read skip the save.
            if (!message.isRead()) {
                message.setRead(true);
                this.dao.save(message);
                MessageActivity.getAdapter( activity).notifyDataSetChanged();
                MessageActivity.getListView( activity).setAdapter(MessageActivity.getAdapter( activity));
            }
        }
    }
}
