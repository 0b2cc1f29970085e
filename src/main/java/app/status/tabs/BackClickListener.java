/*
 * Click listener that passes a tap straight to DeletedModule's onBackPressed, so a tap runs the
 * owner's back handling.
 */
package app.status.tabs;

import android.view.View;

import com.pelvavex.status.downloader.deletedmodule.DeletedModule;

public final class BackClickListener implements View.OnClickListener {
    public final DeletedModule owner;

    public BackClickListener(DeletedModule deletedModule) {
        this.owner = deletedModule;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick (View view) {
        owner.onBackPressed();
    }
}
