/*
 * Keeps MessageAdapter.checkedIds in step with one row's checkbox: checking adds that message's id
 * and unchecking removes it. It also sets the adapter's selectedMessage to the row's message.
 */
package unnamed;

import android.widget.CompoundButton;

import com.elreza.entity.Message;

/**
 * 多选删除 选择相应行的Checkbox变化事件
 * 
 */
class MessageCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MessageAdapter adapter;
    /**
     * Fixed row index; the message is fetched again from adapter.messages on each change, so it
     * reflects whatever the list holds at that index.
     */
    final int position;

    MessageCheckListener(MessageAdapter adapter,int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
            boolean isChecked) {
        adapter.selectedMessage = (Message) adapter.messages.get(position);
        if (isChecked) {
            adapter.checkedIds.put(adapter.selectedMessage.getId(), "");
        } else {
            adapter.checkedIds.remove(adapter.selectedMessage
                    .getId());
        }
    }

}
