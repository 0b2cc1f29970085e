// Stand-in for Google Mobile Ads (play-services-ads 19.7), which no registry here serves: ads load at once, and show() reports shown then dismissed on the main looper.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
