/*
 * Shared set-up and helpers for the deleted-media tests. setUpMedia creates the repository that
 * supplies folder paths and makes every shadow media player report a 65000 ms duration. openMedia
 * must run before page or selectAllAndDelete, because they use the media field and the activity it
 * sets. page selects a tab and polls until rows appear; selectAllAndDelete runs the delete flow
 * through its confirm dialog.
 */
package app.media;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;

import com.pelvavex.status.downloader.deletedmodule.DeletedModule;

import app.status.tabs.MediaFragment;
import app.statussaver.StatusFileRepository;
import app.testing.StorageTestBase;
import statussaver.status.downloader.statusdownloader2020.R;

/** The deleted-media screens' set-up and helpers. */
public abstract class MediaTestBase extends StorageTestBase {
    /**
     * Source of the deleted-folder paths that deleted and deletedBusiness return.
     */
    protected StatusFileRepository repo;
    protected FragmentActivity activity;
    /**
     * Kept so that tests can drive the activity's lifecycle, for example through destroy.
     */
    protected ActivityController<DeletedModule> controller;
    /**
     * Null until openMedia runs.
     */
    protected MediaFragment media;

    @Before
    public void setUpMedia() {
        repo = new StatusFileRepository(app);
        // The provider ignores its source, so every file reports a 65000 ms duration and no
        // preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(65000, 0));
    }

    /** Opens the Deleted screen and its Deleted Media tab. */
    protected MediaFragment openMedia() {
        // setup() takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(DeletedModule.class).setup();
        DeletedModule module = controller.get();
        activity = module;
        // idle runs the pending work from the click before the fragment is looked up in
        // frameContainer.
        module.deletedMedia.performClick();
        idle();
        media = (MediaFragment) module.getSupportFragmentManager().findFragmentById(R.id.frameContainer);
        return media;
    }

    /** Shows tab position and returns its page once the page has listed expected rows. */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T page(int position, Class<T> type, int expected) {
        // idle after the page change lets the pager create the page's fragment.
        media.viewPager.setCurrentItem(position);
        idle();
        T found = null;
        // If several fragments match, the last one wins; if none does, found stays null and the
        // wait condition stays false.
        for (Fragment f : media.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                found = (T) f;
            }
        }
        // The result is copied into a local that is never reassigned, so the lambda below may
        // capture it.
        T fragment = found;
        // The fragment is checked for null first because count needs an existing page, even when
        // expected is 0.
        waitFor(() -> fragment != null && count(fragment) == expected);
        return fragment;
    }

    /** Long-presses a row, ticks select-all, presses delete and confirms the dialog. */
    protected void selectAllAndDelete(Fragment fragment, View longPressTarget) {
        View view = fragment.requireView();
        longPressTarget.performLongClick();
        // The delete bar must be visible after the long press before select-all and delete are
        // pressed.
        assertTrue(view.findViewById(R.id.rlDelete).getVisibility() == View.VISIBLE);
        view.findViewById(R.id.checkAll).performClick();
        view.findViewById(R.id.deleteImage).performClick();
        // idle shows the confirm dialog, so getLatestDialog returns it and not an older one.
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Button delete = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        delete.performClick();
        // The second idle lets the deletion and the list update run before callers check.
        idle();
    }

    /**
     * A new File is built on every call from the repository's current path.
     */
    protected File deleted() {
        return new File(repo.getDeletedPath());
    }

    protected File deletedBusiness() {
        return new File(repo.getDeletedBusinessPath());
    }
}
