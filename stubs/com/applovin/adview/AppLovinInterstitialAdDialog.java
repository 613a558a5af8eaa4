/*
 * Stand-in for AppLovin's interstitial dialog (see com.applovin.sdk.AppLovinSdk): it shows an ad as
 * a plain dialog that says "Ad" and can be closed; given no ad, it shows nothing.
 */
package com.applovin.adview;

import android.app.AlertDialog;
import android.content.Context;

import com.applovin.sdk.AppLovinAd;

public class AppLovinInterstitialAdDialog {
    private final Context context;

    AppLovinInterstitialAdDialog(Context context) {
        this.context = context;
    }

    public void showAndRender(AppLovinAd ad) {
        if (ad != null) {
            new AlertDialog.Builder(context).setMessage("Ad").setPositiveButton("Close", null).show();
        }
    }
}
