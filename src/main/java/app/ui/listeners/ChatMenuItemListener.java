/*
 * Handles the chat screen's popup menu. The two app-type items save the chosen type under
 * "WhatsAppType" and then show a warning titled with the chosen item. Every other item is passed
 * on to the activity's own options handling.
 */
package app.ui.listeners;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.pelvavex.status.downloader.activities.ChatActivity;

import statussaver.status.downloader.statusdownloader2020.R;

public final class ChatMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final ChatActivity activity;

    public ChatMenuItemListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.whatsapp:
                // commit writes synchronously, so the new type is stored before the warning
                // appears.
                this.activity.prefHelper.editor.putString("WhatsAppType", "WhatsApp");
                this.activity.prefHelper.editor.commit();
                break;
            case R.id.whatsappbusiness:
                this.activity.prefHelper.editor.putString("WhatsAppType", "WhatsAppBusiness");
                this.activity.prefHelper.editor.commit();
                break;
            // Unrecognized items return early, so they never trigger the selection warning.
            default:
                this.activity.onOptionsItemSelected(menuItem);
                return true;
        }
        this.activity.showSelectionWarning(menuItem.getTitle().toString());
        return true;
    }
}
