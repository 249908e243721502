package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's full-screen ad: it never loads, since there is no ad service here,
 * so its listener is never called and show() shows nothing.
 */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }

    /**
     * Does nothing in this stub; the Google Mobile Ads InterstitialAd shows a loaded ad full
     * screen.
     */
    public void show() {
    }
}
