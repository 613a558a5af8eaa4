/*
 * Stand-in for the AppLovin ad SDK (com.applovin:applovin-sdk), whose ad network can't be reached
 * here and whose required play-services-ads-identifier no registry here serves. No ads are fetched:
 * the ad service hands out a blank ad, shown as a plain dialog.
 */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {

    public static void initializeSdk(Context context) {
    }

    public static AppLovinSdk getInstance(Context context) {
        return new AppLovinSdk();
    }

    public AppLovinAdService getAdService() {
        return new AppLovinAdService();
    }
}
