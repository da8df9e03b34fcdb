/*
 * Runs Facebook Audience Network ads through one shared instance. init stores a context and starts
 * the SDK, whose init callback loads the first interstitial. showInterstitial shows a loaded ad,
 * or starts a load and reports the close at once; closing a shown ad reloads and then calls the
 * stored listener. loadBanner adds a banner to a given layout and loads it. init must run first,
 * since loads need the stored context.
 */
package com.minovan.game.Service;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class FBAdsManager extends AppCompatActivity {

    private static FBAdsManager INSTANCE;
    private InterstitialAd interstitialAd;
    Context mContext;
    private OnShowAdsListener mShowAdListener;
    private AdView adView;
    int AdsCounter = 1;


    public interface OnShowAdsListener  {
        void onAdsClose();
    }

    private FBAdsManager() {
    }

    /**
     * Synchronized so two threads cannot each create an instance; the private constructor makes
     * this the only way in.
     */
    public static synchronized FBAdsManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new FBAdsManager();
        }
        return INSTANCE;
    }

    private class AudienceNetworkInitializeHelper implements AudienceNetworkAds.InitListener {
        /**
         * Starts loading an interstitial once the Audience Network SDK is initialized
         */


        @Override
        public void onInitialized(AudienceNetworkAds.InitResult initResult) {

            loadInterstitial();

        }
    }

    /**
     * When the SDK is already initialized no init callback fires, so nothing loads here and the
     * first interstitial comes from loadInterstitial or isInterstitialLoaded.
     */
    public void init(Context mContext) {

        this.mContext = mContext;

        if (!AudienceNetworkAds.isInitialized(mContext)) {
            AudienceNetworkAds
                    .buildInitSettings(mContext)
                    .withInitListener(new AudienceNetworkInitializeHelper())
                    .initialize();
        }

    }

/**
 * Counts loadInterstitial calls only, not the loadAd retries; after the first call it is 1, so a
 * failure is not retried, after the second it is 2 and a failure reloads.
 */
private int loadadcounter=0 ;
    /**
     * Replaces any earlier interstitial with a new one bound to the stored context.
     */
    public void loadInterstitial() {

        loadadcounter++;

        interstitialAd = new InterstitialAd(mContext, Config.fb_interstitial_placementid);
        interstitialAd.setAdListener(new InterstitialAdListener(){

            @Override
            public void onInterstitialDismissed(Ad ad) {


                // preload the next ad, then notify the listener that the ad was closed

                interstitialAd.loadAd();

                if(INSTANCE.mShowAdListener!=null) {
                    INSTANCE.mShowAdListener.onAdsClose();
                }

            }

            @Override
            public void onError(Ad ad, AdError error) {

                // retry only on every second load attempt
                if(loadadcounter%2==0)
                     interstitialAd.loadAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }
        });

        interstitialAd.loadAd();
    }

    /**
     * The listener is stored first so the dismiss callback can reach it; with nothing loaded it is
     * called at once, so the caller does not wait.
     */
    public void showInterstitial(OnShowAdsListener mShowAdListener) {

        INSTANCE.mShowAdListener=mShowAdListener;

        if(interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
        else {
            interstitialAd.loadAd();
            if (this.mShowAdListener != null) {
                this.mShowAdListener.onAdsClose();
            }
        }

    }

    /**
     * A false result also starts a new load, which replaces the current interstitial object.
     */
    public boolean isInterstitialLoaded() {

        if(interstitialAd!=null && interstitialAd.isAdLoaded()) {

            return true;
        }
        else {
            loadInterstitial();
            return false;
        }



    }


    /**
     * Each call makes a new banner view and adds it to the container before loading; its callbacks
     * are empty, so load results are not acted on.
     */
    public void loadBanner(LinearLayout bannerContainer, Context context) {

        adView = new AdView(context, Config.fb_banner_placementid, AdSize.BANNER_HEIGHT_50);

        // Add the ad view to the given container
        bannerContainer.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        adView.loadAd();


    }

}
