package com.mobile.mpbhulekh;

import android.content.Context;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.b0.a_2;
import com.google.android.gms.ads.b0.b_2;

import java.util.Random;

/**
 * Loads a rewarded ad for adUnitId. If that load reports an error, it loads an interstitial
 * instead.
 */
public class InterstitialAdManager {
    private Context context;
    public a_2 rewardedAd;
    String adUnitId;
    InterstitialAd interstitialAd;
    InterstitialAdListener listener;

    public InterstitialAdManager(Context context, String adUnitId, InterstitialAdListener listener) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.listener = listener;

    }

    public void loadAd() {
        requestRewardedAd(new com.google.android.gms.ads.f_2.a_2().c());
    }

    public a_2 getRewardedAd() {
        return rewardedAd;
    }

    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public void loadInterstitialAd() {
        Random rand = new Random();

        // Pick one of the configured placement ids at random
        int n = rand.nextInt(5);
        String key = context.getResources().getStringArray(R.array.interstitial_ads)[n];
        interstitialAd = new InterstitialAd(context, key);

        // The caller's listener receives every event from the interstitial.
        InterstitialAdListener interstitialAdListener = listener;

        // Load a new interstitial.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    public void requestRewardedAd(com.google.android.gms.ads.f_2 adRequest) {
        a_2.a(
                context, adUnitId,
                adRequest,
                new b_2() {
                    @Override
                    public void a(com.google.android.gms.ads.m loadAdError) {
                        // Clears any earlier ad so getRewardedAd returns null while the
                        // interstitial loads.
                        rewardedAd = null;
                        loadInterstitialAd();
                    }

                    @Override
                    public void b(a_2 ad) {
                        rewardedAd = ad;
                    }
                });
    }

    public void clearRewardedAd() {
        rewardedAd = null;
    }

}
