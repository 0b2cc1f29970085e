/*
 * Checks or unchecks every picture at once when the checkbox changes, setting each MediaFile's
 * isChecked to the new state and then redrawing the whole list. It does not touch
 * DeletedModule.selectedCount or isActionMode.
 */
package app.deleted.audio;

import android.util.Log;
import android.widget.CompoundButton;

import app.model.MediaFile;

public final class PictureSelectListener implements CompoundButton.OnCheckedChangeListener {
    public final DeletedImagesFragment fragment;

    public PictureSelectListener(DeletedImagesFragment deletedAudioFragment) {
        this.fragment = deletedAudioFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        try {
            // Select or deselect every picture, then refresh the whole list
            if (isChecked) {
                int i = 0;
                while (i < fragment.pictureArr.size()) {
                    MediaFile item = fragment.pictureArr.get(i);
                    item.isChecked = true;
                    i++;
                    // i has already been incremented, so the log counts from 1; with three
                    // pictures it shows 1, 2 and 3.
                    Log.e("DeletedAudioFragment", " true  " + i);
                }
            } else {
                int i = 0;
                while (i < fragment.pictureArr.size()) {
                    MediaFile item = fragment.pictureArr.get(i);
                    item.isChecked = false;
                    i++;
                    Log.e("DeletedAudioFragment", " false  " + i);
                }
            }
            // Runs once after the loop so every row is rebound to its new flag; a RuntimeException
            // in the loop skips it, leaving already changed flags undrawn.
            fragment.pictureAdapter.notifyDataSetChanged();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
