/*
 * Stand-in for the AppLovin ad service (see AppLovinSdk): there is no ad network here, so every
 * load hands the listener a blank ad at once.
 */
package com.applovin.sdk;

public class AppLovinAdService {

    public void loadNextAd(AppLovinAdSize adSize, AppLovinAdLoadListener listener) {
        listener.adReceived(new AppLovinAd());
    }
}
