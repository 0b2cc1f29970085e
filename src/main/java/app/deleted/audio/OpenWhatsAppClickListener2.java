package app.deleted.audio;

import android.view.View;

import app.statussaver.ChatAppPrefs;

// Opens WhatsApp or WhatsApp Business, depending on the chosen app.
public final class OpenWhatsAppClickListener2 implements View.OnClickListener {
    public final VideosOnlyFragment fragment;

    public OpenWhatsAppClickListener2(VideosOnlyFragment videosOnlyFragment) {
        this.fragment = videosOnlyFragment;
    }

    @Override
    public final void onClick(View view) {
        VideosOnlyFragment videosOnlyFragment = this.fragment;
        int companionValue = VideosOnlyFragment.companionValue;
        g.p.b.e_2.d(videosOnlyFragment, "this$0");
        ChatAppPrefs chatAppPrefs = videosOnlyFragment.interstitialAdHelper;
        g.p.b.e_2.b(chatAppPrefs);
        // Any type other than "WhatsApp" opens the business app. These strings are the package
        // names passed to launchWhatsApp.
        videosOnlyFragment.launchWhatsApp(g.p.b.e_2.a(chatAppPrefs.getWhatsAppType(), "WhatsApp") ? "com.whatsapp" : "com.whatsapp.w4b");
    }
}
