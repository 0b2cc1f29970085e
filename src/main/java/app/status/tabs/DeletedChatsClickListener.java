package app.status.tabs;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelvavex.status.downloader.deletedmodule.DeletedModule;

import statussaver.status.downloader.statusdownloader2020.R;

/**
 * Counterpart of DeletedMediaClickListener for the deletedChats tab, with a new
 * DeletedChatsFragment on every click.
 */
public final class DeletedChatsClickListener implements View.OnClickListener {
    public final DeletedModule owner;

    public DeletedChatsClickListener(DeletedModule deletedModule) {
        this.owner = deletedModule;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick (View view) {
        DeletedModule deletedModule = this.owner;
        DeletedModule.Companion companion = DeletedModule.Companion;
        DeletedChatsFragment deletedChatsFragment = new DeletedChatsFragment();
        FragmentManager fragmentManager = deletedModule.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frameContainer, deletedChatsFragment);
        transaction.commit();
        // Here the transaction is set up before the highlight moves; the media listener does it
        // the other way round.
        deletedModule.resetSelectedTab();
        TextView textView = deletedModule.deletedChats;
        deletedModule.selectTab(textView);
    }
}
