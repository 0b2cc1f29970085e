// Stand-in for Meta Audience Network (com.facebook.ads 6.x), which no registry here serves: ads load at once, and show() reports displayed then dismissed on the main looper.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
