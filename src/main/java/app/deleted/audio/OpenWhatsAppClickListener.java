package app.deleted.audio;

import android.view.View;

import app.statussaver.ChatAppPrefs;

public final class OpenWhatsAppClickListener implements View.OnClickListener {
    public final PicturesFragment fragment;

    public OpenWhatsAppClickListener(PicturesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PicturesFragment fragment = this.fragment;
        int defaultPosition = PicturesFragment.DEFAULT_POSITION;
        g.p.b.e_2.d(fragment, "this$0");
        ChatAppPrefs prefs = fragment.whatsAppInfo;
        g.p.b.e_2.b(prefs);
        String whatsAppType = prefs.getWhatsAppType();
        String packageName;
        // Every stored type that fails this comparison opens the second package, not only a
        // business type. That includes an unexpected or empty type.
        if (g.p.b.e_2.a(whatsAppType, "WhatsApp")) {

            packageName = "com.whatsapp";
        } else {

            packageName = "com.whatsapp.w4b";

        }

        fragment.launchPackage(packageName);
    }
}
