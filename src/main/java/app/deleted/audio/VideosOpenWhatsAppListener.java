package app.deleted.audio;

import android.view.View;

import app.statussaver.ChatAppPrefs;

import kotlin.jvm.internal.Intrinsics;

// Opens WhatsApp or WhatsApp Business, depending on the chosen app.
public final class VideosOpenWhatsAppListener implements View.OnClickListener {
    public final VideosOnlyFragment fragment;

    public VideosOpenWhatsAppListener(VideosOnlyFragment videosOnlyFragment) {
        this.fragment = videosOnlyFragment;
    }

    @Override
    public final void onClick(View view) {
        VideosOnlyFragment videosOnlyFragment = this.fragment;
        int companionValue = VideosOnlyFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(videosOnlyFragment, "this$0");
        ChatAppPrefs chatAppPrefs = videosOnlyFragment.getChatAppPrefs();
        Intrinsics.checkNotNull(chatAppPrefs);
        // Any type other than "WhatsApp" opens the business app. These strings are the package
        // names passed to launchWhatsApp.
        videosOnlyFragment.launchWhatsApp(Intrinsics.areEqual(chatAppPrefs.getWhatsAppType(), "WhatsApp") ? "com.whatsapp" : "com.whatsapp.w4b");
    }
}
