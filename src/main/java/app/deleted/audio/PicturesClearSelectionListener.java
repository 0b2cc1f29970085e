package app.deleted.audio;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.model.MediaFile;

import com.pelvavex.status.downloader.deletedmodule.DeletedModule;

import g.p.b.e_2;

import java.util.ArrayList;

/**
 * Clears every checked flag in pictureArr and refreshes voiceNotesAdapter. It then hides
 * relativeLayoutDeleted and resets the DeletedModule flags.
 */
public final class PicturesClearSelectionListener implements View.OnClickListener{
    public final DeletedVoiceFragment fragment;
    public PicturesClearSelectionListener(DeletedVoiceFragment fragment) {
        this.fragment =fragment;
        }

    @Override
    public void onClick(View view) {
        int initialPosition = DeletedVoiceFragment.INITIAL_POSITION;
        e_2.d(fragment, "this$0");
        // throw null raises NullPointerException, so a missing field below is caught and printed
        // here instead of propagating. Flags already cleared before that point stay cleared.
        try {
            int index = 0;
            while (true) {
                ArrayList<MediaFile> pictures = this.fragment.pictureArr;
                if (pictures == null) {
                    e_2.j("pictureArr");
                    throw null;
                } else if (index < pictures.size()) {
                    ArrayList<MediaFile> pictures2 = this.fragment.pictureArr;
                    if (pictures2 != null) {
                        pictures2.get(index).checked = false;
                        index++;
                    } else {
                        e_2.j("pictureArr");
                        throw null;
                    }
                } else {
                    RecyclerView.e_2 adapter = this.fragment.voiceNotesAdapter;
                    if (adapter != null) {
                        adapter.a_4.b();
                        RelativeLayout relativeLayoutDeleted = this.fragment.relativeLayoutDeleted;
                        if (relativeLayoutDeleted != null) {
                            relativeLayoutDeleted.setVisibility(8);
                            // These module flags are reset only after both the adapter refresh and
                            // the layout hide have succeeded.
                            DeletedModule.deletedLoaded = false;
                            DeletedModule.selectedTabIndex = 0;
                            return;
                        }
                        e_2.j("relativeLayoutDeleted");
                        throw null;
                    }
                    e_2.j("voiceNotesAdapter");
                    throw null;
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
