/*
 * Popup menu handler for the status pager screen. Each of the two chat-app items stores its choice
 * as a string under WhatsAppType in the activity's ChatAppPrefs, commits it at once and then calls
 * showWarning with the item's title. Every other item is passed to the activity's
 * onOptionsItemSelected. Every item is reported as handled.
 */
package app.ui.listeners;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.statussaver.ChatAppPrefs;
import com.pelvavex.status.downloader.activities.StatusSaverPagerActivity;

import statussaver.status.downloader.statusdownloader2020.R;

public final class StatusSaverMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final StatusSaverPagerActivity activity;


    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ChatAppPrefs chatAppPrefs;
        switch (menuItem.getItemId()) {
            case R.id.whatsapp:
                chatAppPrefs = activity.appPrefs;
                // With no prefs the choice is not saved, but the warning below still shows.
                if (chatAppPrefs != null) {
                    chatAppPrefs.editor.putString("WhatsAppType", "WhatsApp");
                    chatAppPrefs.editor.commit();
                    break;
                }
                break;
            case R.id.whatsappbusiness:
                chatAppPrefs = activity.appPrefs;
                if (chatAppPrefs != null) {
                    chatAppPrefs.editor.putString("WhatsAppType", "WhatsAppBusiness");
                    chatAppPrefs.editor.commit();
                    break;
                }
                break;
            default:
                activity.onOptionsItemSelected(menuItem);
                return true;
        }
        activity.showWarning(menuItem.getTitle().toString());
        return true;
    }

    public StatusSaverMenuListener(StatusSaverPagerActivity pagerActivity) {
        this.activity = pagerActivity;
    }
}
