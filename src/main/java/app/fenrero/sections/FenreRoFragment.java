/*
 * Shows one of three sections in one fragment class, picked by the "section_number" argument.
 * onCreate stores that number in the fragment-scoped PageViewModel, and onCreateView reads it back
 * to choose the layout: 1 is emoji text, 2 is text styles, 3 is direct chat. In section 3,
 * PhoneValidityListener writes phoneNumberValid and the two send listeners read messageInput and
 * ccp before calling sendToWhatsApp. Keyboard callbacks hide the ad row while the keyboard is up
 * and show it again afterwards.
 */
package app.fenrero.sections;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.ads.interstitial.NativeAdHelper;
import app.statussaver.KeyboardVisibilityListener;

import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.hbb20.CountryCodePicker;
import com.pelvavex.status.downloader.activities.StatusSaverController;

import java.net.URLEncoder;

import kotlin.jvm.internal.Ref;

/**
 * Main Smart Kit section fragment that handles all tab actions
 */
public final class FenreRoFragment extends Fragment implements KeyboardVisibilityListener.KeyboardListener {
    /**
     * Set in onCreate and read in onCreateView, so onCreate must run first.
     */
    public PageViewModel pageViewModel;
    public LinearLayout emojiLayout;
    public LinearLayout styleLayout;
    public LinearLayout directChatLayout;
    /**
     * The ad row that the keyboard callbacks hide and show.
     */
    public LinearLayout llAds;
    /**
     * Assigned only in section 3, so the send listeners only work on that page.
     */
    public EditText messageInput;
    public EditText editTextCarrierNumber;
    /**
     * Starts false and changes only through PhoneValidityListener, so nothing is sent until the
     * picker reports a valid number.
     */
    public boolean phoneNumberValid;

	@Override
    public void onKeyboardHidden() {
        llAds.setVisibility(View.VISIBLE);
    }

    @Override
    public void onKeyboardShown(int keyboardHeight) {
        llAds.setVisibility(View.GONE);
    }

    /**
     * Sends text to phone through packageName. The checks run in order: package installed, then number
     * valid, then URL built.
     */
    public final void sendToWhatsApp( final String phone, final String text, String packageName) {
        // getPackageInfo throws NameNotFoundException for a missing package, which leaves
        // installed false and leads to the store branch.
        PackageManager packageManager = requireActivity().getPackageManager();
        boolean installed = false;
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException ignore) {
        }

        if (installed) {
            if (phoneNumberValid) {
                final PackageManager pm = requireActivity().getPackageManager();

                final Intent sendIntent = new Intent("android.intent.action.VIEW");

                final StringBuilder urlBuilder = new StringBuilder();
                try {
                    urlBuilder.append("https://api.whatsapp.com/send?phone=").append(phone).append("&text=").append(URLEncoder.encode(text, "UTF-8"));

                    final String url = urlBuilder.toString();
                    // setPackage limits the VIEW intent to the chosen app, so the same URL can go
                    // to either packageName passed by the listeners.
                    sendIntent.setPackage(packageName);

                    sendIntent.setData(Uri.parse(url));

                    // When no activity in that package handles the URL, nothing starts and no
                    // toast is shown.
                    if (sendIntent.resolveActivity(pm) != null) {
                        startActivity(sendIntent);
                    }
                    // Returning here skips the "Invalid Number" toast once the intent has been
                    // built.
                    return;
                } catch (final Exception ignore) {
                }
            }
            // Reached when the number is invalid or when building the URL threw.
            Toast.makeText(getContext(), "Invalid Number", Toast.LENGTH_LONG).show();
        } else {
            // The market: URI opens the store page for the missing package.
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

            Toast.makeText(getContext(), "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
            // The toast has already been shown, so a device without a store app only logs the
            // exception.
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each section branch calls this first, so exactly one section container ends up visible.
     */
    public final void hideAllLayouts() {
        emojiLayout.setVisibility(View.GONE);
        styleLayout.setVisibility(View.GONE);
        directChatLayout.setVisibility(View.GONE);
    }
    /**
     * Assigned only in section 3; on the other pages getCcp returns null.
     */
    public CountryCodePicker ccp;

    public final CountryCodePicker getCcp() {
        return ccp;
    }

@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key copies the format of ViewModelProvider's default key, so it names the same
        // instance that get(PageViewModel.class) would return.
        String canonicalName = PageViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        PageViewModel sectionModel = new ViewModelProvider(this).get(key, PageViewModel.class);
        // Defaults to 1 when there are no arguments. If arguments exist but lack the key, getInt
        // gives 0 and no section branch matches.
        int index = 1;
        Bundle arguments = getArguments();
        if (arguments != null) {
            index = arguments.getInt("section_number");
        }
        sectionModel.sectionNumber.setValue(index);

        pageViewModel = sectionModel;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Integer tabPosition;
        // attachToRoot is false because the returned view is attached by the fragment framework.
        View root = inflater.inflate(statussaver.status.downloader.statusdownloader2020.R.layout.fragment_smart_kit, container, false);

        emojiLayout = root.findViewById(statussaver.status.downloader.statusdownloader2020.R.id.emojiLayout);
		styleLayout = root.findViewById(statussaver.status.downloader.statusdownloader2020.R.id.styleLayout);
		directChatLayout = root.findViewById(statussaver.status.downloader.statusdownloader2020.R.id.directChatLayout);

        if (!StatusSaverController.isAdFree) {
            try {
                final RelativeLayout rl_Ads = root.findViewById(statussaver.status.downloader.statusdownloader2020.R.id.rl_ads);
                final RelativeLayout rl_loading = root.findViewById(statussaver.status.downloader.statusdownloader2020.R.id.rl_loading);
                NativeAdLayout nativeAdContainer = root.findViewById(statussaver.status.downloader.statusdownloader2020.R.id.native_ad_container);
                TemplateView template = root.findViewById(statussaver.status.downloader.statusdownloader2020.R.id.my_template);
                Context context = getContext();
                // The helper is built only when a context exists. A NullPointerException anywhere
                // in this block is only logged, and the view is still returned.
                NativeAdHelper nativeAdHelper = context == null ? null : new NativeAdHelper(context, getResources().getString(statussaver.status.downloader.statusdownloader2020.R.string.admob_native_main), template, nativeAdContainer, rl_loading, rl_Ads);
                nativeAdHelper.loadAds();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        // llAds is set before this fragment registers for keyboard callbacks, so they never run
        // with it unset.
        llAds = root.findViewById(statussaver.status.downloader.statusdownloader2020.R.id.llAds);

        Context context = requireContext();
        View constraintLayout = root.findViewById(statussaver.status.downloader.statusdownloader2020.R.id.constraintLayout);
        // Watches constraintLayout and calls every registered listener when the keyboard appears
        // or goes away.
        KeyboardVisibilityListener kbAdapter = new KeyboardVisibilityListener(context, constraintLayout);
        kbAdapter.listeners.add(this);

        // An unset value gives null, and then no section layout is shown.
        tabPosition = pageViewModel.sectionNumber.getValue();

        if (tabPosition != null && tabPosition == 1) {
            hideAllLayouts();
            emojiLayout.setVisibility(View.VISIBLE);

            // The mutable holders let the click listener read and replace message and symbol after
            // this method returns.
            final Ref.ObjectRef<String> message = new Ref.ObjectRef<>();
            final Ref.ObjectRef<String> symbol = new Ref.ObjectRef<>();
			final EditText edtEmoji = root.findViewById(statussaver.status.downloader.statusdownloader2020.R.id.ed_emoji);
            final EditText editText = root.findViewById(statussaver.status.downloader.statusdownloader2020.R.id.emojiText);
            final Button button = root.findViewById(statussaver.status.downloader.statusdownloader2020.R.id.convert);
            int i = 0x1f60a;
            // Character.toChars returns a surrogate pair for code points above 0xFFFF, so symbol
            // here is two chars long.
            symbol.element = new String(Character.toChars(i));
            if (button != null) {
                button.setOnClickListener(new EmojiTextClickListener(message, editText, symbol, edtEmoji, this));
        }

        } else if (tabPosition != null && tabPosition == 2) {
            hideAllLayouts();
            styleLayout.setVisibility(View.VISIBLE);

            EditText userText = root.findViewById(statussaver.status.downloader.statusdownloader2020.R.id.styleText);
            Button button = root.findViewById(statussaver.status.downloader.statusdownloader2020.R.id.applyStyle);

            // The listener reads userText when it is clicked, not now, so later edits are
            // included.
            button.setOnClickListener(new StyleApplyClickListener(this, userText));
		}  else if (tabPosition != null && tabPosition == 3) {
            hideAllLayouts();
            directChatLayout.setVisibility(View.VISIBLE);

            ccp = root.findViewById(statussaver.status.downloader.statusdownloader2020.R.id.ccp);
            messageInput=root.findViewById(statussaver.status.downloader.statusdownloader2020.R.id.directText);

            editTextCarrierNumber = root.findViewById(statussaver.status.downloader.statusdownloader2020.R.id.editText_carrierNumber);
            // After registration, ccp reads the typed digits, and getFullNumber returns them
            // joined to the chosen country code.
            ccp.registerCarrierNumberEditText(editTextCarrierNumber);

 			// Setting default country code
            ccp.setDefaultCountryUsingNameCode("PK");

            // Each validity change is copied into phoneNumberValid, which sendToWhatsApp checks
            // before building the URL.
            ccp.setPhoneNumberValidityChangeListener(new PhoneValidityListener(this));

			final Button sendButton = root.findViewById(statussaver.status.downloader.statusdownloader2020.R.id.sendMessage);
            final Button businessButton = root.findViewById(statussaver.status.downloader.statusdownloader2020.R.id.sendWB);
            sendButton.setOnClickListener(new SendMessageClickListener(this));
            // Both buttons run the same send path; only the package name passed differs.
            businessButton.setOnClickListener(new WhatsAppBusinessClickListener(this));
        }
		// Returned for every section number; when no branch matches, the layouts keep their
		// inflated visibility.
		return root;
	}


    public static final int DEFAULT_CODE = 0;


}
