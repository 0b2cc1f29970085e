/*
 * Click handler of VideosOnlyFragment that passes launchWhatsApp one of two package names, chosen
 * from the app type stored in chatAppPrefs.
 */
package app.deleted.audio;

import android.view.View;

import app.statussaver.ChatAppPrefs;

import kotlin.jvm.internal.Intrinsics;

// Opens WhatsApp or WhatsApp Business, depending on the chosen app.
public final class VideosOpenWhatsAppListener implements View.OnClickListener {
    public final VideosOnlyFragment fragment;

    public VideosOpenWhatsAppListener(VideosOnlyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ChatAppPrefs chatAppPrefs = fragment.getChatAppPrefs();
        Intrinsics.checkNotNull(chatAppPrefs);
        // Any type other than exactly "WhatsApp", null included, selects the second package. A
        // null chatAppPrefs throws NullPointerException on the line above, so nothing is launched.
        fragment.launchWhatsApp(Intrinsics.areEqual(chatAppPrefs.getWhatsAppType(), "WhatsApp") ? "com.whatsapp" : "com.whatsapp.w4b");
    }
}
