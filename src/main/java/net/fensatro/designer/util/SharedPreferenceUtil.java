/*
 * Stores the login token and member id in a private preferences file named _Designer.
 */
package net.fensatro.designer.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceUtil {
    private final String _NAME = "_Designer";
    private final String _TOKEN = "Token";
    private final String _MEMBER = "Member";

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    public SharedPreferenceUtil(Context context) {
        sharedPreferences = context.getSharedPreferences(_NAME, Context.MODE_PRIVATE);
        // A single editor is kept and reused for every write.
        editor = sharedPreferences.edit();
    }

    /**
     * SharedPreferences，存入 Token。
     */
    public void setToken(String Token) {
        // commit writes synchronously and blocks until the value is stored.
        editor.putString(_TOKEN, Token).commit();
    }

    public String getToken() {
        // Returns an empty string when no token has been saved.
        return sharedPreferences.getString(_TOKEN, "");
    }

    public void setMemberId(int memberId) {
        editor.putInt(_MEMBER, memberId).commit();
    }

    public int getMemberId() {
        // Returns 0 when no member id has been saved, so 0 means none is stored.
        return sharedPreferences.getInt(_MEMBER, 0);
    }
}
