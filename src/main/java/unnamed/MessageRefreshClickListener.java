/*
 * Click listener that redraws MessageActivity's list from the adapter's current messages and sets
 * the visibility of the buttons and the empty view to match.
 */
package unnamed;

import android.view.View;

import com.elreza.MessageActivity;

public class MessageRefreshClickListener implements View.OnClickListener {
    final MessageActivity activity;
    
    public MessageRefreshClickListener(MessageActivity activity) {
        this.activity = activity;
    }
    
    public void onClick(View v) {
        MessageActivity.getAdapter(activity).notifyDataSetChanged();
        MessageActivity.getListView(activity).setAdapter(MessageActivity.getAdapter(activity));
        
        // A null or empty list hides the delete button and the list and shows the empty layout.
        // Otherwise only the delete button is made visible, and the list and empty layout keep
        // whatever visibility they already had.
        if ((MessageActivity.getAdapter(activity).getMessages() == null) || (MessageActivity.getAdapter(activity).getMessages().size() == 0)) {
            MessageActivity.getDeleteButton(activity).setVisibility(View.GONE);
            MessageActivity.getEmptyLayout(activity).setVisibility(View.VISIBLE);
            MessageActivity.getListView(activity).setVisibility(View.GONE);
        } else {
            MessageActivity.getDeleteButton(activity).setVisibility(View.VISIBLE);
        }
        // The finish button is hidden on both paths.
        MessageActivity.getFinishButton(activity).setVisibility(View.GONE);
    }
}
