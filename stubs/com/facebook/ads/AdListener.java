// Stand-in for Meta Audience Network (com.facebook.ads 6.x), which no registry here serves: ads load at once, and show() reports displayed then dismissed on the main looper.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
