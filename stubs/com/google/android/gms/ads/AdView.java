package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ad service's banner: a view that layouts inflate and that never fills, since
 * there is no ad service here.
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty in this stub, unlike the Google Mobile Ads AdView, whose loadAd requests an ad and
     * shows it in the banner.
     */
    public void loadAd(AdRequest request) {
    }
}
