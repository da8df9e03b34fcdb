/*
 * Stand-in for the Audience Network SDK, which no registry here serves: ads are not rebuilt; the callbacks of an interstitial.
 */
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
