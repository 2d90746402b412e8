/*
 * Stores an ExpiringToken's token string and expiry long under fixed keys in one SharedPreferences
 * file, and reads them back. Because save and load share the file name and keys, a load after a
 * save returns the saved pair.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionPrefs
{
    private static final String PREFS_NAME = "wowoPrefs";
    private static final String KEY_USER_TOKEN = "token";
    private static final String KEY_TOKEN_EXP = "expiresTime";

    public static ExpiringToken load(Context context)
    {
        ExpiringToken token = new ExpiringToken();

        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_APPEND);
        // Missing keys yield an empty token and expiry 0, so a session that was never saved still
        // returns a non-null ExpiringToken.
        token.setToken(prefs.getString(KEY_USER_TOKEN, ""));
        token.setExpireTime(prefs.getLong(KEY_TOKEN_EXP, 0L));

        return token;
    }

    public static void save(Context context, ExpiringToken token)
    {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                PREFS_NAME,
                Context.MODE_APPEND).edit();
        editor.putString(KEY_USER_TOKEN, token.getToken());
        editor.putLong(KEY_TOKEN_EXP, token.getExpireTime());
        // commit writes to storage before it returns, blocking the calling thread until the write
        // is done.
        editor.commit();
    }
}
