package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's native ad view, only the type that ExitActivity declares.
 */
public class NativeExpressAdView {
}
