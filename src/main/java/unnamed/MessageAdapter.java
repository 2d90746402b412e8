/*
 * Lists Message entries with read state, push time and a delete checkbox, and carries out
 * multi-select deletion. Checked rows are tracked in checkedIds, which MessageCheckListener
 * updates by message id. Calling notifyDataSetChanged deletes every checked id through MessageDao,
 * clears the map, reloads the list with queryAll and leaves edit mode. setEditMode therefore both
 * switches checkbox visibility and, when entering edit mode, carries out any pending checks.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.elreza.entity.Message;
import com.wwt.hotel.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MessageAdapter extends BaseAdapter {
    private boolean editMode;
    /**
     * Keys are message ids and values are placeholder strings; the keys are cast to String when
     * deleting, so ids must be Strings.
     */
    Map  checkedIds = new HashMap();
    private Context context;
    List messages;
    /**
     * Shared with MessageCheckListener; holds whichever message was bound or toggled last.
     */
    Message selectedMessage;

    public MessageAdapter(Context context, List messageList) {
        this.context = context;
        this.messages = messageList;
    }

    public List getMessages() {
        return this.messages;
    }

    public void setEditMode(boolean isEdit) {
        // Leaving edit mode drops the selections first, so the notifyDataSetChanged call that
        // follows deletes nothing.
        if (isEdit == false && this.checkedIds != null) {
            this.checkedIds.clear();
        }

        this.notifyDataSetChanged();
        // Assigned after the notify call because notifyDataSetChanged resets editMode to false;
        // this order keeps the value true when entering edit mode.
        this.editMode = isEdit;
    }

    @Override
    public int getCount() {
        return this.messages == null ? 0 : this.messages.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView, but every child is looked up again on each bind because no holder is
        // kept.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(
                    R.layout.message_item, null);
        }
            ImageView unread = (ImageView) convertView
                    .findViewById(R.id.unread);
            this.selectedMessage = (Message) this.messages.get(position);

            TextView title = (TextView) convertView.findViewById(R.id.title);
            TextView pushTime = (TextView) convertView
                    .findViewById(R.id.pushtime);
            // Unread messages show the marker and a darker title colour; read ones hide the marker
            // with INVISIBLE, so the row keeps its space.
            if ((this.selectedMessage.isRead()) == false) {
                unread.setVisibility(View.VISIBLE);
                title.setTextColor(0xFF393939);
            } else {
                unread.setVisibility(View.INVISIBLE);
                title.setTextColor(0xFF646464);
            }
            title.setText(this.selectedMessage.getTitle());
            pushTime.setText(this.selectedMessage.getPushTime());
            pushTime.setTextColor(0xFF646464);

            // 选择多删
            CheckBox delCheck = (CheckBox) convertView
                    .findViewById(R.id.check);
            ImageView enterMessage = (ImageView) convertView
                    .findViewById(R.id.end);
            // 设置复选框选择事件
            delCheck.setOnCheckedChangeListener(new MessageCheckListener(
                    this, position));
            // The listener for this position is attached before setChecked, so the callback fired
            // here updates the current message's id and not the one a recycled row showed before.
            // Because the checked state mirrors checkedIds, that callback only re-puts or
            // re-removes the same key.
            delCheck.setChecked(checkedIds.containsKey(this.selectedMessage.getId()));
            if (this.editMode) {
                delCheck.setVisibility(View.VISIBLE);
                enterMessage.setVisibility(View.GONE);
            } else {
                delCheck.setVisibility(View.GONE);
                enterMessage.setVisibility(View.VISIBLE);
            }

        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        // Observers are notified first, and then the checked messages are deleted and the list is
        // reloaded.
        super.notifyDataSetChanged();

        String id;
        // 删除数据库数据
        if (null != checkedIds) {
            // Each key is removed with one MessageDao.delete call that passes "id" and that key.
            Set<Map.Entry> entrySet = checkedIds.entrySet();
            for (Map.Entry entry : entrySet)
            {
                id = ((String)entry.getKey()).toString();
                MessageDao.getInstance().delete(new String[]{"id"},
                        new String[]{id});
            }
        }

        // 删除标志map
        checkedIds.clear();
        // If queryAll throws, the stack trace is printed and the previous list stays in place.
        try {
            messages = MessageDao.getInstance().queryAll();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 返回正常状态
        this.editMode = false;
    }
}
