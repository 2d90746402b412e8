/*
 * Handles a pick in the sort popup's list and always closes the popup first. If the chosen row
 * differs from the row selected when the popup opened, it sends message 2 to the supplied handler.
 * The message carries the row index under selectindex and that category's name under sortname.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.elreza.entity.Category;

import java.util.List;

class SortMenuItemClickListener implements AdapterView.OnItemClickListener {
    SortMenuItemClickListener(SortMenuPopup popup, int previousClickPosition, List categories, Handler handler) {
        this.popup = popup;
        this.previousClickPosition = previousClickPosition;
        this.categories = categories;
        this.handler = handler;
    }

    @Override
    public void onItemClick(AdapterView view, View src, int idx, long leftnum) {
        this.popup.dialog.dismiss();
        // Re-picking the already selected row posts nothing, so the handler sees no change.
        if(this.previousClickPosition == idx) {
            return;
        }

        Message message = new Message();
        message.what = 2;
        message.getData().putInt("selectindex", idx);
        message.getData().putString("sortname", ((Category) this.categories.get(idx)).getName());
        this.handler.sendMessage(message);
    }

    final SortMenuPopup popup;
    final List categories;
    final Handler handler;
    final int previousClickPosition;
}
