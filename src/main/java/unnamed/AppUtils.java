/*
 * Static helpers shared across the app's screens: dp conversion, timestamps, URL tagging, dialogs,
 * keyboard and network checks, text cleanup and a page-view log. recordPageView builds XML-like
 * entries in the application object's logBuffer and counter. flushPageViews moves those entries
 * into the "opened" and "pvcount" preferences every tenth entry, and a PvUploadTask thread starts
 * once pvcount reaches "savepvcount". The exit and call dialogs hand their buttons to
 * ExitConfirmListener and CallItemClickListener, which call back into addShortcut and
 * flushPageViews.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Toast;

import com.elreza.LoadingActivity;
import com.elreza.utils.WoContext;
import com.wwt.hotel.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {
    /**
     * Adds 0.5 before truncating so the result rounds: at density 1.5, 10dp gives 15.5 → 15.
     * Truncation runs toward zero, so -10dp gives -14.5 → -14.
     */
    public static int dp2px(float dpValue) {
        return (int) (dpValue * AppConstants.density + 0.5f);
    }

    public static String currentTimestamp() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(new Date());
    }

    /**
     * Null or empty input gives "". A parameter is added only if "wwsid=" is not found past index
     * 0, joined with & when a ? appears past index 0. With sid "s1", "/p?x=1" gives
     * "/p?x=1&wwsid=s1" and "/p" gives "/p?wwsid=s1".
     */
    public static String appendWwsid(String sid, String inUrl) {
        String outUrl = "";
        if ((inUrl != null) && (!"".equals(inUrl))) {
            if (inUrl.indexOf("wwsid=") <= 0) {
                if (inUrl.indexOf("?") > 0) {
                    outUrl = inUrl + "&wwsid=" + sid;
                } else {
                    outUrl = inUrl + "?wwsid=" + sid;
                }
            } else {
                outUrl = inUrl;
            }
        } else {
            outUrl = "";
        }
        return outUrl;
    }

    /**
     * The checkbox is made visible only while "shortcutfirst" is false, and it starts checked
     * unless "shortcut_is_checked" was saved as false. The same prefs, box and dialog go to
     * ExitConfirmListener, which reads the box when OK is pressed.
     */
    public static void showExitDialog(final Activity ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE);
        final boolean shortcutFirst = prefs.getBoolean("shortcutfirst", false);
        final MessageDialog d = new MessageDialog(ctx);
        CheckBox box = d.getCheckBox();
        if (!shortcutFirst) {
            box.setVisibility(View.VISIBLE);
        }

        boolean shortcutChecked = prefs.getBoolean("shortcut_is_checked", true);
        if (shortcutChecked) {
            box.setChecked(true);
        } else {
            box.setChecked(false);
        }

        d.setTitleText("提示");
        d.setContentText("确定退出星河旅居?");
        d.setOkButtonRes(R.string.bt_confirm, new ExitConfirmListener(box, shortcutFirst, ctx, prefs,
                d));
        d.setCancelButtonRes(R.string.bt_cancle, new DialogDismissListener(d));
        d.show();
    }

    public static void hideKeyboard(Context ctx, View view) {
        InputMethodManager imm = (InputMethodManager) ctx
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Any failure while building or showing TimedAlertDialog is printed and swallowed, so callers
     * never see it.
     */
    public static void showMessage(Context ctx, String message) {
        try {
            new TimedAlertDialog(ctx, 2, message).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized on the class so concurrent calls cannot interleave fragments in logBuffer or
     * race on counter. Java monitors are reentrant, so the recursive call below does not block.
     * ctx must be an Activity whose application is a WoContext.
     */
    public static synchronized void recordPageView(Context ctx, String pageId, int loc) {

        SharedPreferences prefs = ctx.getSharedPreferences("wowoPrefs", Context.MODE_PRIVATE);
        if (prefs.getBoolean("savepv", true)) {
            WoContext app = (WoContext) (((Activity) ctx).getApplication());
            int savepvcount = prefs.getInt("savepvcount", 10);

            // Produces an entry such as <item time="…" id="home" lo="3" />, leaving out id when
            // pageId is null or empty.
            app.logBuffer.append("<item time=\"").append(AppUtils.currentTimestamp())
                    .append("\" ");
            if ((pageId != null) && (!"".equals(pageId))) {
                app.logBuffer.append("id=\"");
                app.logBuffer.append(pageId).append("\" ");
            }
            app.logBuffer.append("lo=\"");
            app.logBuffer.append(loc);
            app.logBuffer.append("\" />");

            app.counter++;

            if (app.counter >= 10) {
                flushPageViews(app, prefs);
            }

            // This value is read after the possible flush, so it counts entries just persisted.
            // Each call that sees it at or above savepvcount (default 10) starts its own upload
            // thread.
            int pvcount = prefs.getInt("pvcount", 0);
            if (pvcount >= savepvcount) {
                new Thread(new PvUploadTask(ctx)).start();
            }

            // At 1000 stored views the saved log and count are cleared, and then an entry with
            // empty id and lo -1 is recorded. That inner call sees pvcount far below 1000, so it
            // does not repeat the reset.
            if (pvcount >= 1000) {
                AppConstants.log("sampleuser", "Tools clear pv");
                prefs.edit().putString("opened", "").commit();
                prefs.edit().putInt("pvcount", 0).commit();
                recordPageView(ctx, "", -1);
            }

        }
    }

    /**
     * Appends logBuffer to the saved "opened" string and adds counter to "pvcount", then empties
     * both in memory. Example: pvcount 20 with 10 buffered entries becomes 30. This method is not
     * synchronized itself, and ExitConfirmListener also calls it before the process is killed.
     */
    static void flushPageViews(WoContext app, SharedPreferences prefs) {
        StringBuffer sb = new StringBuffer();
        int pvcount = prefs.getInt("pvcount", 0);
        sb.append(prefs.getString("opened", "")).append(app.logBuffer);
        prefs.edit().putString("opened", sb.toString()).commit();
        pvcount += app.counter;
        prefs.edit().putInt("pvcount", pvcount).commit();
        app.logBuffer.delete(0, app.logBuffer.length());
        app.counter = 0;
    }

    public static boolean isNetworkAvailable(Context context) {
        boolean isNetWorkConnected = false;
        ConnectivityManager cManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cManager == null) {
            return isNetWorkConnected;
        } else {

            NetworkInfo info = cManager.getActiveNetworkInfo();
            if (info == null) {
                return isNetWorkConnected;
            } else {
                return info.isConnected();
            }
        }
    }

    /**
     * Returns {days, hours, minutes, seconds} as strings for the time left until deadline
     * (yyyy-MM-dd HH:mm:ss). It returns null if parsing fails or the deadline has passed. The
     * current time is formatted and reparsed to drop milliseconds, so both times are whole
     * seconds.
     */
    public static String[] getTimeRemaining(String deadline) {
        String[] remaining = new String[4];
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date until = dateFormat.parse(deadline);
            Date now = dateFormat.parse(dateFormat.format(new Date()));
            long diff = until.getTime() - now.getTime();
            // Example: diff 90,061,000 ms gives 1 day, the remainder 3,661,000 gives 1 h, 61,000
            // gives 1 min, and 1 s is left. Java remainders keep the sign, so any past deadline
            // (at least 1,000 ms behind) yields a negative field and null. Equal times give all
            // zeros.
            long days = diff / (24 * 60 * 60 * 1000);
            long hours = (diff % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
            long minutes = ((diff % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000)) / (60 * 1000);
            long seconds = (((diff % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000)) % (60 * 1000))
                    / 1000;
            if (days < 0 || hours < 0 || minutes < 0 || seconds < 0) {
                remaining = null;
            } else {
                remaining[0] = String.valueOf(days);
                remaining[1] = String.valueOf(hours);
                remaining[2] = String.valueOf(minutes);
                remaining[3] = String.valueOf(seconds);
            }
        } catch (Exception e) {
            e.printStackTrace();
            remaining = null;
        }
        return remaining;
    }

    public static String getUserAgent() {
        return System.getProperty("http.agent");
    }

    /**
     * Keeps only matches longer than 6 characters, which drops short digit runs. In "0571-88888888
     * room 1203" the match is "0571-88888888 ", including the trailing space picked up by the
     * optional \s, while "1203" is too short.
     */
    public static ArrayList extractPhoneNumbers(String input) {

        ArrayList phones = new ArrayList();
        Pattern p = Pattern.compile("(\\d{4}|\\d{3})\\s?-*\\d*\\s?-*转?\\d*");
        Matcher m = p.matcher(input);
        while (m.find()) {
            String number = m.group();
            if (number.length() > 6) {
                phones.add(number);
            }
        }

        return phones;
    }

    /**
     * Broadcasts the launcher INSTALL_SHORTCUT action carrying a LoadingActivity launch intent,
     * the app icon and a fixed name. Whether a shortcut appears depends on the launcher that
     * receives it.
     */
    public static void addShortcut(Activity act) {
        Intent shortcut = new Intent();
        shortcut.setClass(act, LoadingActivity.class);
        shortcut.setAction(Intent.ACTION_MAIN);
        shortcut.addCategory(Intent.CATEGORY_LAUNCHER);

        Intent intent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");

        Intent.ShortcutIconResource icon = Intent.ShortcutIconResource.fromContext(act, R.drawable.icon);
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, "星河优选");
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcut);
        intent.putExtra("duplicate", 0);
        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        act.sendBroadcast(intent);
    }

    public static void showKeyboard(Context ctx, View view) {
        InputMethodManager imm = (InputMethodManager) ctx
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);

    }

    public static void showToast(Context ctx, String text) {
        Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Looks only at the active network's type, not whether it is connected; null info gives false.
     */
    public static boolean isWifiConnected(Context cxt) {
        boolean isConnected = false;
        NetworkInfo info = getActiveNetworkInfo2(cxt);
        if (info != null) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                isConnected = true;
            }
        }
        return isConnected;
    }

    /**
     * Rewrites a char array copy. Code 12288 becomes 32, and each value strictly between 65280 and
     * 65375 is lowered by 65248, e.g. 65281 → 33 and 65345 → 97. All other chars are unchanged.
     */
    public static String toHalfWidth(String fullWidth) {
        char[] c = fullWidth.toCharArray();
        for (int i = 0; i < c.length; i++) {

            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }

        return new String(c);
    }

    /**
     * Shows a message when detail holds no number longer than 6 characters. Otherwise it lists the
     * numbers in phone_dialog, and tapping one opens the dialer through CallItemClickListener. The
     * 取消 button has an empty listener, so it only closes the dialog.
     */
    public static void showCallDialog(Context ctx, String detail) {

        ArrayList phones = AppUtils.extractPhoneNumbers(detail);
        if ((phones == null) || (phones.size() <= 0)) {
            AppUtils.showMessage(ctx, "电话信息不存在");
        } else {
            LayoutInflater factory = LayoutInflater.from(ctx);
            final View textEntryView = factory.inflate(R.layout.phone_dialog, null);
            ListView lv = (ListView) textEntryView.findViewById(R.id.listView);
            lv.setAdapter(new PhoneAdapter(ctx, phones));
            lv.setOnItemClickListener(new CallItemClickListener(phones, ctx));
            AlertDialog d = new AlertDialog.Builder(ctx).setTitle("选择电话").setView(textEntryView)
                    .setPositiveButton("取消", new EmptyDialogListener()).show();
            d.getWindow().clearFlags(134217728);

        }
    }

    public static boolean isMobileConnected(Context cxt) {
        boolean isConnected = false;
        NetworkInfo info = getActiveNetworkInfo2(cxt);
        if (info != null) {
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                isConnected = true;
            }
        }
        return isConnected;
    }

    public static NetworkInfo getActiveNetworkInfo2(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        return connMgr.getActiveNetworkInfo();
    }

    /**
     * Swaps 【 】 ！ for [ ] !, deletes 『 and 』, then trims: " 『A』【B】！ " gives "A[B]!". These
     * characters are not regex metacharacters, so replaceAll treats them literally.
     */
    public static String normalizeBrackets(String input) {
        String output = input.replaceAll("【", "[").replaceAll("】", "]").replaceAll("！", "!");
        Pattern p = Pattern.compile("[『』]");
        Matcher m = p.matcher(output);
        output = m.replaceAll("");
        output = output.trim();
        return output;
    }

    public static boolean isChineseOnly(String input) {
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]+");
        Matcher m = p.matcher(input);
        return m.matches();
    }

    public static boolean isChineseOrLetters(String input) {
        Pattern p = Pattern.compile("[a-zA-Z\u4e00-\u9fa5]+");
        Matcher m = p.matcher(input);
        return m.matches();
    }
}
