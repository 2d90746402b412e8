/*
 * Switches UserCommentActivity between its two comment tabs when the radio group's selection
 * changes.
 */
package unnamed;

import android.widget.RadioGroup;

import com.elreza.comment.UserCommentActivity;

public class UserCommentFilterListener implements android.widget.RadioGroup.OnCheckedChangeListener
{

    final UserCommentActivity activity;

    public UserCommentFilterListener(UserCommentActivity userCommentActivity)
    {
        super();
        activity = userCommentActivity;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        // The radio states are read instead of checkedId: pending selects tab 1, all selects tab
        // 2, and if neither is checked nothing switches.
        if (UserCommentActivity.getPendingRadio(activity).isChecked())
        {
            UserCommentActivity.switchTabOf(activity, 1);
        }
        else if (UserCommentActivity.getAllRadio(activity).isChecked())
        {
            UserCommentActivity.switchTabOf(activity, 2);
        }
    }
}
