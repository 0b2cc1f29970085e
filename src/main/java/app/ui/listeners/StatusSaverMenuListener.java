package app.ui.listeners;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.statussaver.ChatAppPrefs;
import com.pelvavex.status.downloader.activities.StatusSaverPagerActivity;

import statussaver.status.downloader.statusdownloader2020.R;

import kotlin.jvm.internal.Intrinsics;

public final class StatusSaverMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final StatusSaverPagerActivity activity;


    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        StatusSaverPagerActivity this$0 = this.activity;
        boolean skipReload = StatusSaverPagerActivity.skipReload;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ChatAppPrefs chatAppPrefs;
        switch (menuItem.getItemId()) {
            case R.id.whatsapp:
                chatAppPrefs = this$0.appPrefs;
                if (chatAppPrefs != null) {
                    chatAppPrefs.editor.putString("WhatsAppType", "WhatsApp");
                    chatAppPrefs.editor.commit();
                    break;
                }
                break;
            case R.id.whatsappbusiness:
                chatAppPrefs = this$0.appPrefs;
                if (chatAppPrefs != null) {
                    chatAppPrefs.editor.putString("WhatsAppType", "WhatsAppBusiness");
                    chatAppPrefs.editor.commit();
                    break;
                }
                break;
            default:
                this$0.onOptionsItemSelected(menuItem);
                return true;
        }
        this$0.showWarning(menuItem.getTitle().toString());
        return true;
    }

    public StatusSaverMenuListener(StatusSaverPagerActivity pagerActivity) {
        this.activity = pagerActivity;
    }
}
