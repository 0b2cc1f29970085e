package app.deleted.audio;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.status.downloader.deletedmodule.DeletedModule;

import java.util.ArrayList;

import app.model.MediaFile;

// Clears the selection of every item and hides the delete bar.
public final class UnselectAllClickListener implements View.OnClickListener {
    public final DeletedAudioFragment fragment;

    public UnselectAllClickListener(DeletedAudioFragment deletedAudioFragment) {
        this.fragment = deletedAudioFragment;
    }

    @Override
    public final void onClick(View view) {
        DeletedAudioFragment deletedAudioFragment = this.fragment;
        int companionValue = DeletedAudioFragment.companionValue;
        g.p.b.e_2.d(deletedAudioFragment, "this$0");
        // The loop clears the selection state kept in each item, so the list and the delete bar
        // agree after the refresh.
        try {
            int index = 0;
            while (true) {
                ArrayList<MediaFile> pictureList = deletedAudioFragment.pictures;
                if (pictureList != null) {
                    if (index < pictureList.size()) {
                        ArrayList<MediaFile> currentList = deletedAudioFragment.pictures;
                        if (currentList != null) {
                            currentList.get(index).isChecked = false;
                            index++;
                        } else {
                            g.p.b.e_2.j("pictureArr");
                            throw null;
                        }
                    } else {
                        RecyclerView.e_2<?> adapter = deletedAudioFragment.audioAdapter;
                        if (adapter != null) {
                            // This runs once, only after every item has been cleared.
                            adapter.a_4.b();
                            RelativeLayout relativeLayout = deletedAudioFragment.relativeLayoutDeleted;
                            if (relativeLayout == null) {
                                g.p.b.e_2.j("relativeLayoutDeleted");
                                throw null;
                            }
                            // 8 is View.GONE, so the delete bar takes no space.
                            relativeLayout.setVisibility(8);
                            DeletedModule.Companion2 companion = DeletedModule.companion;
                            // These fields are static, so the reset reaches everything that reads
                            // DeletedModule's selection state.
                            DeletedModule.selectionMode = false;
                            DeletedModule.bundleData = 0;
                            return;
                        }
                        g.p.b.e_2.j("audiosAdapter");
                        throw null;
                    }
                } else {
                    g.p.b.e_2.j("pictureArr");
                    throw null;
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
