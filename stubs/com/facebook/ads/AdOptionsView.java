// Stand-in for Meta Audience Network (com.facebook.ads 6.x), which no registry here serves: ads load at once, and show() reports displayed then dismissed on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
