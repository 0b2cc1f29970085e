/*
 * Backs a five-page pager with a new fragment per position: deleted images, videos, voice, audio
 * and documents at 0 to 4. As a FragmentStatePagerAdapter, it can destroy pages that leave the
 * window and keep only their saved state. getItem may therefore be called again for the same
 * position and must build a fresh fragment each time.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.deleted.audio.DeletedAudioFragment;
import app.deleted.audio.DeletedDocumentsFragment;
import app.deleted.audio.DeletedImagesFragment;
import app.deleted.audio.DeletedVideosFragment;
import app.deleted.audio.DeletedVoiceFragment;

public final class MediaPagerAdapter extends FragmentStatePagerAdapter {
    public MediaPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Returns 5, one per branch of getItem below.
     */
    @Override
    public int getCount() {
        return 5;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            DeletedImagesFragment deletedImagesFragment = new DeletedImagesFragment();
            return deletedImagesFragment;
        } else if (position == 1) {
            DeletedVideosFragment deletedVideosFragment = new DeletedVideosFragment();
            return deletedVideosFragment;
        } else if (position == 2) {
            DeletedVoiceFragment deletedVoiceFragment = new DeletedVoiceFragment();
            return deletedVoiceFragment;
        } else if (position == 3) {
            DeletedAudioFragment deletedAudioFragment = new DeletedAudioFragment();
            return deletedAudioFragment;
        } else if (position != 4) {
            DeletedImagesFragment deletedImagesFragment = new DeletedImagesFragment();
            return deletedImagesFragment;
        } else {
            DeletedDocumentsFragment deletedDocumentsFragment = new DeletedDocumentsFragment();
            return deletedDocumentsFragment;
        }
    }
}
