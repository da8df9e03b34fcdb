/*
 * Stand-in for the Audience Network SDK, which no registry here serves: ads are not rebuilt; the callbacks of a banner.
 */
package com.facebook.ads;

public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
