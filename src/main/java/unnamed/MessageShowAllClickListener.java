/*
 * Click handler that puts the message adapter in edit mode and re-sets it on the list so the rows
 * are rebuilt in that mode. It then swaps the delete button for the finish button.
 */
package unnamed;

import android.view.View;

import com.elreza.MessageActivity;

public class MessageShowAllClickListener implements View.OnClickListener {
    final MessageActivity activity;

    public MessageShowAllClickListener(MessageActivity activity) {
        this.activity= activity;
    }

    @Override
    public void onClick(View v) {
        MessageActivity.getAdapter( activity).setEditMode(true);
        MessageActivity.getListView( activity).setAdapter(MessageActivity.getAdapter( activity));
        MessageActivity.getDeleteButton( activity).setVisibility(View.GONE);
        MessageActivity.getFinishButton( activity).setVisibility(View.VISIBLE);
    }
}
