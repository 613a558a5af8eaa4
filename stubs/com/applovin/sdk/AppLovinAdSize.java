/*
 * Stand-in for AppLovin's ad sizes (see AppLovinSdk).
 */
package com.applovin.sdk;

public class AppLovinAdSize {
    public static final AppLovinAdSize INTERSTITIAL = new AppLovinAdSize();
}
