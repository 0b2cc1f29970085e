package app.fenrero.sections;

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

import androidx.lifecycle.LiveData;

import app.ads.interstitial.NativeAdHelper;
import app.statussaver.KeyboardVisibilityListener;

import c.n.b.m;
import c.q.c0;
import c.q.e0;
import c.q.f0;
import c.q.h0;
import c.q.i0;

import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.hbb20.CountryCodePicker;
import com.pelvavex.status.downloader.activities.StatusSaverController;

import java.net.URLEncoder;

/**
 * Main Smart Kit section fragment that handles all tab actions
 */
public final class FenreRoFragment extends m implements KeyboardVisibilityListener.KeyboardListener {
    public PageViewModel pageViewModel;
    public LinearLayout emojiLayout;
    public LinearLayout styleLayout;
    public LinearLayout directChatLayout;
    public LinearLayout llAds;
    public EditText messageInput;
    public EditText editTextCarrierNumber;
    /**
     * Set only through PhoneValidityListener; stays false until the picker reports a valid number,
     * so sends are refused until then.
     */
    public boolean phoneNumberValid;

	@Override
    public void g() {
        llAds.setVisibility(View.VISIBLE);
    }

    @Override
    public void f(int keyboardHeight) {
        llAds.setVisibility(View.GONE);
    }

    /**
     * Sends msg to nr through packageName. The checks run in order: package installed, then number
     * valid, then URL built.
     */
    public final void sendToWhatsApp( final String nr, final String msg, String packageName) {
        PackageManager packageManager = r0().getPackageManager();
        boolean installed = false;
        try {
            // Throws NameNotFoundException when the package is absent, which leaves installed
            // false.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException ignore) {
        }

        if (installed) {
            if (phoneNumberValid) {
                final PackageManager pm = r0().getPackageManager();

                final Intent sendIntent = new Intent("android.intent.action.VIEW");

                final StringBuilder sb2 = new StringBuilder();
                try {
                    // The message is URL-encoded as UTF-8 so spaces or "&" cannot break the query;
                    // e.g. "a b&c" becomes "a+b%26c".
                    sb2.append("https://api.whatsapp.com/send?phone=").append(nr).append("&text=").append(URLEncoder.encode(msg, "UTF-8"));

                    final String url = sb2.toString();
                    // Limiting the intent to packageName keeps the link from resolving to any
                    // other package.
                    sendIntent.setPackage(packageName);

                    sendIntent.setData(Uri.parse(url));

                    // If nothing in the package handles the link, nothing opens and no toast is
                    // shown.
                    if (sendIntent.resolveActivity(pm) != null) {
                        H0(sendIntent);
                    }
                    // Returning here skips the invalid-number toast below.
                    return;
                } catch (final Exception ignore) {
                }
            }
            // Reached when the number is invalid or building the URL threw.
            Toast.makeText(o(), "Invalid Number", Toast.LENGTH_LONG).show();
        } else {
            // When the package is missing, a short toast is shown and the store listing is opened.
            Uri uri = Uri.parse("market://details?id=com.whatsapp");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

            Toast.makeText(o(), "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
            H0(goToMarket);
        }
    }

    /**
     * Hides all three section layouts so the caller can then show exactly one.
     */
    public final void hideAllLayouts() {
        emojiLayout.setVisibility(View.GONE);
        styleLayout.setVisibility(View.GONE);
        directChatLayout.setVisibility(View.GONE);
    }
    public CountryCodePicker ccp;

    public final CountryCodePicker getCcp() {
        return ccp;
    }

@Override
    public void R(Bundle savedInstanceState) {
        super.R(savedInstanceState);
        i0 store = l();
        e0 factory = j();
        String canonicalName = PageViewModel.class.getCanonicalName();
        // getCanonicalName is null for local and anonymous classes, so no key can be built for
        // them.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        // A stored model of another class is replaced below, and the replaced model has a()
        // called.
        c0 viewModel = store.a.get(key);
        if (PageViewModel.class.isInstance(viewModel)) {
            if (factory instanceof h0) {
                ((h0) factory).b(viewModel);
            }
        } else {
            // Factories of type f0 also receive the key; others receive only the class.
            viewModel = factory instanceof f0 ? ((f0) factory).c(key, PageViewModel.class) : factory.a(PageViewModel.class);
            c0 previous = store.a.put(key, viewModel);
            if (previous != null) {
                previous.a();
            }
        }
        PageViewModel sectionModel = (PageViewModel) viewModel;
        // Section 1 when no arguments were set. With arguments but no "section_number", getInt
        // gives 0 and no section layout is shown.
        int index = 1;
        Bundle arguments = this.u;
        if (arguments != null) {
            index = arguments.getInt("section_number");
        }
        sectionModel.sectionNumber.h(index);

        pageViewModel = sectionModel;
    }
    @Override
    public View U(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Integer tabPosition;
        View root = inflater.inflate(statussaver.status.downloader.statusdownloader2020.R.layout.fragment_smart_kit, container, false);

        emojiLayout = root.findViewById(statussaver.status.downloader.statusdownloader2020.R.id.emojiLayout);
		styleLayout = root.findViewById(statussaver.status.downloader.statusdownloader2020.R.id.styleLayout);
		directChatLayout = root.findViewById(statussaver.status.downloader.statusdownloader2020.R.id.directChatLayout);

        // Ads are requested only when the app is not ad-free.
        if (!StatusSaverController.isAdFree) {
            try {
                final RelativeLayout rl_Ads = root.findViewById(statussaver.status.downloader.statusdownloader2020.R.id.rl_ads);
                final RelativeLayout rl_loading = root.findViewById(statussaver.status.downloader.statusdownloader2020.R.id.rl_loading);
                NativeAdLayout nativeAdContainer = root.findViewById(statussaver.status.downloader.statusdownloader2020.R.id.native_ad_container);
                TemplateView template = root.findViewById(statussaver.status.downloader.statusdownloader2020.R.id.my_template);
                Context context = o();
                NativeAdHelper nativeAdHelper = context == null ? null : new NativeAdHelper(context, C().getString(statussaver.status.downloader.statusdownloader2020.R.string.admob_native_main), template, nativeAdContainer, rl_loading, rl_Ads);
                nativeAdHelper.loadAds();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        // llAds is set before this fragment registers for keyboard callbacks, so f and g never run
        // with it unset.
        llAds = root.findViewById(statussaver.status.downloader.statusdownloader2020.R.id.llAds);

        Context context = t0();
        View constraintLayout = root.findViewById(statussaver.status.downloader.statusdownloader2020.R.id.constraintLayout);
        KeyboardVisibilityListener kbAdapter = new KeyboardVisibilityListener(context, constraintLayout);
        kbAdapter.listeners.add(this);

        Object value = pageViewModel.sectionNumber.f;
        // A value equal to LiveData.a_4 counts as unset, and then no section layout is shown.
        tabPosition = (Integer) (value == LiveData.a_4 ? null : value);

        if (tabPosition != null && tabPosition == 1) {
            hideAllLayouts();
            emojiLayout.setVisibility(View.VISIBLE);

            final g.p.b.i_2<String> message = new g.p.b.i_2<>();
            final g.p.b.i_2<String> symbol = new g.p.b.i_2<>();
			final EditText edtEmoji = root.findViewById(statussaver.status.downloader.statusdownloader2020.R.id.ed_emoji);
            final EditText editText = root.findViewById(statussaver.status.downloader.statusdownloader2020.R.id.emojiText);
            final Button button = root.findViewById(statussaver.status.downloader.statusdownloader2020.R.id.convert);
            int i = 0x1f60a;
            // The code point is above 0xFFFF, so toChars yields two chars, a surrogate pair.
            symbol.n = new String(Character.toChars(i));
            // Without a convert button, no listener is set.
            if (button != null) {
                button.setOnClickListener(new EmojiTextClickListener(message, editText, symbol, edtEmoji, this));
        }

        } else if (tabPosition != null && tabPosition == 2) {
            hideAllLayouts();
            styleLayout.setVisibility(View.VISIBLE);

            EditText userText = root.findViewById(statussaver.status.downloader.statusdownloader2020.R.id.styleText);
            Button button = root.findViewById(statussaver.status.downloader.statusdownloader2020.R.id.applyStyle);

            button.setOnClickListener(new StyleApplyClickListener(this, userText));
		}  else if (tabPosition != null && tabPosition == 3) {
            hideAllLayouts();
            directChatLayout.setVisibility(View.VISIBLE);

            // ccp and messageInput are assigned only for section 3, the only section that wires
            // the send buttons reading them.
            ccp = root.findViewById(statussaver.status.downloader.statusdownloader2020.R.id.ccp);
            messageInput=root.findViewById(statussaver.status.downloader.statusdownloader2020.R.id.directText);

            editTextCarrierNumber = root.findViewById(statussaver.status.downloader.statusdownloader2020.R.id.editText_carrierNumber);
            // The number field is tied to the picker before validity listening starts.
            ccp.setEditText_registeredCarrierNumber(editTextCarrierNumber);

 			// Setting default country code
            ccp.setDefaultCountryUsingNameCode("PK");

            ccp.setPhoneNumberValidityChangeListener(new PhoneValidityListener(this));

			final Button button1 = root.findViewById(statussaver.status.downloader.statusdownloader2020.R.id.sendMessage);
            final Button button2 = root.findViewById(statussaver.status.downloader.statusdownloader2020.R.id.sendWB);
            button1.setOnClickListener(new SendMessageClickListener(this));
            button2.setOnClickListener(new WhatsAppBusinessClickListener(this));
        }
		return root;
	}


    public static final int DEFAULT_CODE = 0;


}
