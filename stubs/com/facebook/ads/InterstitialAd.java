// Stand-in for Meta Audience Network (com.facebook.ads 6.x), which no registry here serves: ads load at once, and show() reports displayed then dismissed on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config.listener;
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * This stub always returns false, while the real SDK returns true once a loaded ad has
     * expired, so code that reloads an invalidated ad never does so here.
     */
    public boolean isAdInvalidated() {
        return false;
    }

    /** An ad shows once: it is no longer loaded afterwards. */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        InterstitialAdListener shownListener = listener;
        if (shownListener != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                shownListener.onInterstitialDisplayed(this);
                shownListener.onInterstitialDismissed(this);
            });
        }
        return true;
    }

    public static final class InterstitialAdLoadConfigBuilder {
        private InterstitialAdListener listener;

        private InterstitialAdLoadConfigBuilder() {
        }

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }

    public static final class InterstitialLoadAdConfig {
        private final InterstitialAdListener listener;

        private InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }
}
