// Stand-in for Facebook Audience Network InterstitialAdListener: adds show/dismiss events.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
