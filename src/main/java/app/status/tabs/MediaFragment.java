/*
 * Hosts the deleted-media screen: five tab labels over a pager fed by MediaPagerAdapter. The
 * highlighted label is tracked in selectedTab. The tab listeners and MediaPageChangeListener keep
 * it in step with the pager by calling deselectTab before selectTab. Each view build also makes
 * the StatusSaver folder tree on external storage, and a granted result for request code 10 makes
 * it again.
 */
package app.status.tabs;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.adapter.MediaPagerAdapter;

import java.io.File;

import statussaver.status.downloader.statusdownloader2020.R;

public final class MediaFragment extends Fragment {
    public static final int REQUEST_CODE = 0;
    public TextView audioTV;
    public TextView docTV;
    public TextView imagesTV;
    /**
     * The request code matched in onRequestPermissionsResult; results with any other code are
     * ignored.
     */
    public final int permissionRequestCode = 10;
    /**
     * The one highlighted tab label. It is null before the first selectTab and right after
     * deselectTab.
     */
    public TextView selectedTab;
    public TextView videosTV;
    public TextView voiceTV;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_media, viewGroup, false);
        // Folders are made every time the view is created, before the tabs are wired; folders that
        // already exist are left alone.
        createDirectories();
        View imagesView = inflate.findViewById(R.id.imagesTV);
        this.imagesTV = (TextView) imagesView;
        View videosView = inflate.findViewById(R.id.videosTV);
        this.videosTV = (TextView) videosView;
        View audioView = inflate.findViewById(R.id.audioTV);
        this.audioTV = (TextView) audioView;
        View voiceView = inflate.findViewById(R.id.voiceTv);
        this.voiceTV = (TextView) voiceView;
        View docView = inflate.findViewById(R.id.docTV);
        this.docTV = (TextView) docView;
        // On a first build, selectedTab is still null and this does nothing. On a rebuilt view, it
        // resets the old label the field still points at and clears the field.
        deselectTab();
        selectTab(imagesTV);
        requireContext().getSharedPreferences("WhatsDeletedPref", 0).edit();
        View pagerView = inflate.findViewById(R.id.viewPager);
        ViewPager pager = (ViewPager) pagerView;
        this.viewPager = pager;
        // The pages are nested in this fragment, so they belong to its child FragmentManager.
        FragmentManager fragmentManager = getChildFragmentManager();
        pager.setAdapter(new MediaPagerAdapter(fragmentManager));
        // Keeps two pages on each side of the current one alive, so from the middle page all five
        // stay built.
        viewPager.setOffscreenPageLimit(2);
        // Swipes reach the highlight through this listener. Taps reach it through the five tab
        // listeners below, which also move the pager.
        viewPager.addOnPageChangeListener(new MediaPageChangeListener(this));
        imagesTV.setOnClickListener(new ImagesTabListener(this));
        videosTV.setOnClickListener(new VideosTabListener(this));
        voiceTV.setOnClickListener(new VoiceTabListener(this));
        audioTV.setOnClickListener(new AudioTabListener(this));
        docTV.setOnClickListener(new DocTabListener(this));
        return inflate;
    }

    /**
     * Makes StatusSaver under the external storage root, then its subfolders, skipping any that
     * exist. mkdir creates a single level only, which is why the root has to exist before its
     * children are made.
     */
    public final void createDirectories() {
        File rootDir = new File(Environment.getExternalStorageDirectory(), "StatusSaver");
        if (!rootDir.exists()) {
            rootDir.mkdir();
        }
        File statusSaverDir = new File(Environment.getExternalStorageDirectory(), "StatusSaver/StatusSaver");
        File mediaDir = new File(Environment.getExternalStorageDirectory(), "StatusSaver/Media");
        File deletedDir = new File(Environment.getExternalStorageDirectory(), "StatusSaver/Deleted");
        File businessDir = new File(Environment.getExternalStorageDirectory(), "StatusSaver/StatusSaverBusiness");
        File deletedBusinessDir = new File(Environment.getExternalStorageDirectory(), "StatusSaver/DeletedBusiness");
        // Both branches make the same subfolders. The else branch only retries the root first.
        if (rootDir.exists()) {
            if (!statusSaverDir.exists()) {
                statusSaverDir.mkdir();
            }
            if (!deletedDir.exists()) {
                deletedDir.mkdir();
            }
            if (!mediaDir.exists()) {
                mediaDir.mkdir();
            }
            if (!businessDir.exists()) {
                businessDir.mkdir();
            }
            // An existing DeletedBusiness folder ends the method early; otherwise control falls
            // through to the mkdir at the end.
            if (deletedBusinessDir.exists()) {
                return;
            }
        } else {
            rootDir.mkdir();
            if (!statusSaverDir.exists()) {
                statusSaverDir.mkdir();
            }
            if (!deletedDir.exists()) {
                deletedDir.mkdir();
            }
            if (!mediaDir.exists()) {
                mediaDir.mkdir();
            }
            if (!businessDir.exists()) {
                businessDir.mkdir();
            }
            if (deletedBusinessDir.exists()) {
                return;
            }
        }
        deletedBusinessDir.mkdir();
    }

    public final void deselectTab() {
        if (selectedTab != null) {
            // Restores the unselected look: a white background and dark text.
            selectedTab.setBackground(ContextCompat.getDrawable(requireContext(), R.color.white));
            selectedTab.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark));
            this.selectedTab = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == this.permissionRequestCode) {
            // grantResults is empty when the request is cancelled, so its length is checked before
            // index 0 is read. The value 0 is PackageManager.PERMISSION_GRANTED.
            if (!(grantResults.length == 0) && grantResults[0] == 0) {
                Log.i("Permission", "Permission has been granted by user");
                createDirectories();
                return;
            }
            Log.i("Permission", "Permission has been denied by user");
        }
    }

    /**
     * Does not clear the previous tab, so callers must call deselectTab first or two labels stay
     * highlighted.
     */
    public final void selectTab(TextView textView) {
        this.selectedTab = textView;
        // requireContext throws when the fragment is not attached, so this method and deselectTab
        // must run only while it is.
        textView.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.tab_selected_bg));
        selectedTab.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
    }
}
