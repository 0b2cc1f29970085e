/*
 * Opens the deleted-chats screen when tapped. It swaps a new DeletedChatsFragment into the owner's
 * frameContainer, then moves DeletedModule's highlight from its previous tab to deletedChats.
 */
package app.status.tabs;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelvavex.status.downloader.deletedmodule.DeletedModule;

import statussaver.status.downloader.statusdownloader2020.R;

public final class DeletedChatsClickListener implements View.OnClickListener {
    public final DeletedModule owner;

    public DeletedChatsClickListener(DeletedModule deletedModule) {
        this.owner = deletedModule;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick (View view) {
        DeletedChatsFragment deletedChatsFragment = new DeletedChatsFragment();
        FragmentManager fragmentManager = owner.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment sits in frameContainer, so each tap builds a fresh
        // screen. commit schedules the change rather than running it at once.
        transaction.replace(R.id.frameContainer, deletedChatsFragment);
        transaction.commit();
        owner.resetSelectedTab();
        TextView textView = owner.deletedChats;
        owner.selectTab(textView);
    }
}
