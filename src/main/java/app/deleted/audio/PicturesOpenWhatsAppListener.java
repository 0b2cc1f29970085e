/*
 * On click, reads the saved WhatsApp type from the fragment's ChatAppPrefs and asks the fragment
 * to launch the matching app package.
 */
package app.deleted.audio;

import android.view.View;

import app.statussaver.ChatAppPrefs;

import kotlin.jvm.internal.Intrinsics;

public final class PicturesOpenWhatsAppListener implements View.OnClickListener {
    public final PicturesOnlyFragment fragment;

    public PicturesOpenWhatsAppListener(PicturesOnlyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ChatAppPrefs prefs = fragment.getChatAppPrefs();
        // Throws NullPointerException when the fragment has no prefs, so nothing is launched.
        Intrinsics.checkNotNull(prefs);
        String whatsAppType = prefs.getWhatsAppType();
        String packageName;
        // Only the exact text "WhatsApp" picks com.whatsapp; any other value, null included, picks
        // com.whatsapp.w4b.
        if (Intrinsics.areEqual(whatsAppType, "WhatsApp")) {
            packageName = "com.whatsapp";
        } else {

            packageName = "com.whatsapp.w4b";

        }

        fragment.launchPackage(packageName);
    }
}
