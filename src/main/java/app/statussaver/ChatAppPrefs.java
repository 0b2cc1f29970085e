/*
 * Wraps the shared preferences file named WhatsDeletedPref. The constructor opens it once, along
 * with an editor, and the getters read a purchase flag and an app type from it, each with a
 * default.
 */
package app.statussaver;

import android.content.Context;
import android.content.SharedPreferences;

public class ChatAppPrefs
{

    public Context context;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public ChatAppPrefs(Context context)
    {
        this.context = context;
        preferences = context.getSharedPreferences("WhatsDeletedPref", 0);
        editor = preferences.edit();

    }

    /**
     * Returns false until something stores true under this key.
     */
    public boolean isPurchased() {
        return preferences.getBoolean("isAppPurchased", false);
    }


    public String getWhatsAppType() {
        return preferences.getString("WhatsAppType", "WhatsApp");
    }
}
