package app.adapter;

import c.n.b.c0;
import c.n.b.k0;

import app.deleted.audio.DeletedAudioFragment;
import app.deleted.audio.DeletedDocumentsFragment;
import app.deleted.audio.DeletedImagesFragment;
import app.deleted.audio.DeletedVideosFragment;
import app.deleted.audio.DeletedVoiceFragment;

/**
 * Five pages in a fixed order: images, videos, voice, audio, documents. The tab listeners in
 * MediaFragment rely on these indices.
 */
public final class MediaPagerAdapter extends k0 {
    public MediaPagerAdapter(c0 fm) {
        super(fm);
    }

    /**
     * Returns 5, one per branch of j below.
     */
    @Override
    public int c() {
        return 5;
    }

    @Override // c.n.b.k0
    public c.n.b.m j(int position) {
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
            DeletedImagesFragment deletedImagesFragment2 = new DeletedImagesFragment();
            return deletedImagesFragment2;
        } else {
            DeletedDocumentsFragment deletedDocumentsFragment = new DeletedDocumentsFragment();
            return deletedDocumentsFragment;
        }
    }
}
