package app.status.tabs;

import android.view.View;
import android.widget.TextView;

import c.n.b.c0;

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
        DeletedModule.Companion2 companion2 = DeletedModule.companion;
        DeletedChatsFragment deletedChatsFragment = new DeletedChatsFragment();
        c0 fragmentManager = deletedModule.q();
        c.n.b.a transaction = new c.n.b.a(fragmentManager);
        transaction.g(R.id.frameContainer, deletedChatsFragment);
        transaction.c();
        // Here the transaction is set up before the highlight moves; the media listener does it
        // the other way round.
        deletedModule.resetSelectedTab();
        TextView textView = deletedModule.deletedChats;
        deletedModule.selectTab(textView);
    }
}
