// Stand-in for Meta Audience Network (com.facebook.ads 6.x), which no registry here serves: ads load at once, and show() reports displayed then dismissed on the main looper.
package com.facebook.ads;

public interface Ad {
}
