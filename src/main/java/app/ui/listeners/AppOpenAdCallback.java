package app.ui.listeners;

import android.util.Log;

import com.pelvavex.status.downloader.activities.AppOpenManager;

public final class AppOpenAdCallback extends d.e.b.d.a.l {
    public final AppOpenManager appOpenManager;

    @Override
    public void a() {
        AppOpenManager appOpenManager = this.appOpenManager;
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        appOpenManager.loadAd();
    }

    @Override
    public void b(d.e.b.d.a.a adError) {
        g.p.b.e_2.d(adError, "adError");
        Log.e("onAdFailedToShowFSC", adError.b);
    }

    @Override
    public void c() {
        AppOpenManager.isShowingAd = true;
    }

    public AppOpenAdCallback(AppOpenManager manager) {
        this.appOpenManager = manager;
    }
}
