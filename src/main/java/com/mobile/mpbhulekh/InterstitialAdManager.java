/*
 * The two ads live in separate fields. admobInterstitialAd is set only by the AdMob load callback,
 * and interstitialAd is replaced each time the fallback runs. Callers start with loadAd and then
 * check either getter for a non-null ad. The listener given at construction hears only Audience
 * Network events, because AdMob results are reported solely through the field.
 */
package com.mobile.mpbhulekh;

import android.content.Context;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Random;

/**
 * Loads an AdMob interstitial for adUnitId. If that load reports an error, it loads an Audience
 * Network interstitial instead.
 */
public class InterstitialAdManager {
    private Context context;
    /**
     * Set asynchronously by the load callback. It is null until a load succeeds, and again after a
     * failed load or clearAdmobInterstitialAd.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitialAd;
    String adUnitId;
    /**
     * Audience Network ad from the latest fallback; each call to loadInterstitialAd replaces it
     * with a new instance.
     */
    InterstitialAd interstitialAd;
    InterstitialAdListener listener;

    public InterstitialAdManager(Context context, String adUnitId, InterstitialAdListener listener) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.listener = listener;

    }

    /**
     * Starts an AdMob load with a default request. The outcome arrives later in the callback, not
     * on return.
     */
    public void loadAd() {
        requestAdmobInterstitialAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    public com.google.android.gms.ads.interstitial.InterstitialAd getAdmobInterstitialAd() {
        return admobInterstitialAd;
    }

    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public void loadInterstitialAd() {
        Random rand = new Random();

        // Pick one of the configured placement ids at random
        int n = rand.nextInt(5);
        // nextInt(5) yields 0 to 4, so R.array.interstitial_ads needs at least five entries. A
        // draw of 3, for example, uses the fourth id.
        String key = context.getResources().getStringArray(R.array.interstitial_ads)[n];
        interstitialAd = new InterstitialAd(context, key);

        InterstitialAdListener interstitialAdListener = listener;

        // Load a new interstitial.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    public void requestAdmobInterstitialAd(com.google.android.gms.ads.AdRequest adRequest) {
        com.google.android.gms.ads.interstitial.InterstitialAd.load(
                context, adUnitId,
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
                        // Clears any earlier ad so getAdmobInterstitialAd returns null while the
                        // interstitial loads.
                        admobInterstitialAd = null;
                        loadInterstitialAd();
                    }

                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                        admobInterstitialAd = ad;
                    }
                });
    }

    /**
     * Drops the stored AdMob ad, so getAdmobInterstitialAd returns null until the next successful
     * load.
     */
    public void clearAdmobInterstitialAd() {
        admobInterstitialAd = null;
    }

}
