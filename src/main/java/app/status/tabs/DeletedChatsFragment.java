/*
 * Builds the deleted-chats screen in onCreateView. It inflates the layout, sets up the StatusSaver
 * folder tree, draws the first tab as selected, then fills the ViewPager from a
 * TwoPagePagerAdapter. Each tab TextView and the pager each get a listener built around this
 * fragment. selectTab and deselectTab share selectedTab, the one tab drawn as selected.
 * onRequestPermissionsResult runs the folder setup again when its request code is granted.
 */
package app.status.tabs;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.adapter.TwoPagePagerAdapter;

import statussaver.status.downloader.statusdownloader2020.R;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hosts a WhatsApp tab and a Business tab over a two-page pager. Building the view also makes sure
 * the storage folders exist.
 */
public final class DeletedChatsFragment extends Fragment {

    public ViewPager viewPager;
    public TextView whatsAppTab;
    public TextView businessTab;
    /**
     * Permission results reach onRequestPermissionsResult, which acts only on this code (10).
     * Results for any other code are ignored.
     */
    public final int permissionRequestCode;
    /**
     * The tab currently drawn with the selected style, or null when none is.
     */
    public TextView selectedTab;
    public static final int DEFAULT_FLAG;

    public DeletedChatsFragment() {
        permissionRequestCode = 10;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_testing, container, false);
        // Runs before the tabs and pager are set up. A failing mkdir only returns false, which is
        // ignored, and a later grant of request code 10 runs this again.
        createAppDirectories();
        View whatsAppView = view.findViewById(R.id.imagesTV);
        Intrinsics.checkNotNullExpressionValue(whatsAppView, "view.findViewById(R.id.imagesTV)");
        whatsAppTab = (TextView) whatsAppView;

        View businessView = view.findViewById(R.id.videosTV);
        Intrinsics.checkNotNullExpressionValue(businessView, "view.findViewById(R.id.videosTV)");
        businessTab = (TextView) businessView;

        // On the first build selectedTab is still null, so deselectTab does nothing. selectTab
        // then marks the WhatsApp tab as the starting selection.
        deselectTab();
        selectTab(whatsAppTab);

        requireContext()
                .getSharedPreferences("WhatsDeletedPref", 0)
                .edit();
        View pagerView = view.findViewById(R.id.viewPager);
        Intrinsics.checkNotNullExpressionValue(pagerView, "view.findViewById(R.id.viewPager)");
        viewPager = (ViewPager) pagerView;
        // The pages are nested in this fragment, so they belong to its child FragmentManager.
        FragmentManager fragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
        TwoPagePagerAdapter pagerAdapter = new TwoPagePagerAdapter(fragmentManager);
        ViewPager viewPager;
        viewPager = this.viewPager;
        if (viewPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        } else {
            viewPager.setAdapter(pagerAdapter);
            viewPager = this.viewPager;
            if (viewPager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                throw null;
            } else {
                // A limit of 2 reaches past the other page of a two-page adapter, so both pages
                // stay created while swiping.
                viewPager.setOffscreenPageLimit(2);
                viewPager = this.viewPager;
                if (viewPager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                    throw null;
                } else {
                    viewPager.addOnPageChangeListener(new ChatsPageChangeListener(this));
                    TextView tab = this.whatsAppTab;
                    if (tab != null) {
                        tab.setOnClickListener(new WhatsAppChatsTabListener(this));
                        tab = this.businessTab;
                        if (tab != null) {
                            tab.setOnClickListener(new BusinessChatsTabListener(this));
                            // The view is returned only after both tabs have click listeners.
                            return view;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("videosTV");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("imagesTV");
                        throw null;
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public final void createAppDirectories() {
        // mkdir makes one level only, so this root must exist before any subfolder below can be
        // made.
        File rootDirectory = new File(Environment.getExternalStorageDirectory(), "StatusSaver");
        if (!rootDirectory.exists()) {
            rootDirectory.mkdir();
        }
        File statusSaverDir = new File(Environment.getExternalStorageDirectory(), "StatusSaver/StatusSaver");

        File mediaDir = new File(Environment.getExternalStorageDirectory(), "StatusSaver/Media");
        File deletedDir = new File(Environment.getExternalStorageDirectory(), "StatusSaver/Deleted");
        File businessDir = new File(Environment.getExternalStorageDirectory(), "StatusSaver/StatusSaverBusiness");
        File deletedBusinessDir = new File(Environment.getExternalStorageDirectory(), "StatusSaver/DeletedBusiness");
        // Both branches try the same five subfolders. The else branch first tries mkdir on the
        // root again, for when the first attempt left it missing.
        if (rootDirectory.exists()) {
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
            } else {
                deletedBusinessDir.mkdir();
            }
        } else {
            rootDirectory.mkdir();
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
            } else {
                deletedBusinessDir.mkdir();
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        if (requestCode == permissionRequestCode) {
            // 0 is PackageManager.PERMISSION_GRANTED. An empty grantResults array counts as
            // denied.
            if (grantResults.length != 0 && grantResults[0] == 0) {
                Log.i("Permission", "Permission has been granted by user");
                createAppDirectories();
            } else {
                Log.i("Permission", "Permission has been denied by user");
            }
        }
    }

    /**
     * Stores tab in selectedTab and gives it the tab_selected_bg background with white text. Call
     * deselectTab first, or the previous tab keeps its selected look. requireContext throws if the
     * fragment is not attached, so this must run while it is.
     */
    public final void selectTab(TextView tab) {
        selectedTab = tab;
        Intrinsics.checkNotNull(selectedTab);
        selectedTab.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.tab_selected_bg));
        TextView current = selectedTab;
        Intrinsics.checkNotNull(current);
        current.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
    }

    /**
     * Gives the selected tab a white background and colorPrimaryDark text, then clears
     * selectedTab. When no tab is selected it does nothing, so calling it twice is harmless.
     */
    public final void deselectTab() {
        if (selectedTab != null) {
            TextView current = selectedTab;
            Intrinsics.checkNotNull(current);
            current.setBackground(ContextCompat.getDrawable(requireContext(), R.color.white));
            current = selectedTab;
            Intrinsics.checkNotNull(current);
            current.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark));
            selectedTab = null;
        }
    }

    static {
        DEFAULT_FLAG = 0;
    }
}
