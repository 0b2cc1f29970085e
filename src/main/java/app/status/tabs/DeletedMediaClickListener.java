/*
 * Opens the deleted-media screen when tapped. It first moves DeletedModule's highlight to
 * deletedMedia, then swaps a new MediaFragment into frameContainer.
 */
package app.status.tabs;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelvavex.status.downloader.deletedmodule.DeletedModule;

import statussaver.status.downloader.statusdownloader2020.R;

public final class DeletedMediaClickListener implements View.OnClickListener {
    public final DeletedModule owner;

    public DeletedMediaClickListener(DeletedModule deletedModule) {
        this.owner = deletedModule;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick (View view) {
        owner.resetSelectedTab();
        TextView textView = owner.deletedMedia;
        owner.selectTab(textView);
        // Every tap builds a new MediaFragment. When its view is created, it makes the storage
        // folders and highlights its images tab.
        MediaFragment mediaFragment = new MediaFragment();
        FragmentManager fragmentManager = owner.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frameContainer, mediaFragment);
        transaction.commit();
    }
}
