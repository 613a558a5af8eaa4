/*
 * Gates the move to MainActivity behind one interstitial ad. onCreate starts the AppLovin SDK,
 * requests an interstitial whose callback stores it in loadedAd, and builds the dialog that will
 * show it. The server1 handler reads and advances count2 to choose between showing that ad and
 * leaving for MainActivity.
 */
package com.garvovel.tvMexicoLDerect;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

/**
 * Two-tap screen. The first tap on server1 shows an interstitial, and the second opens MainActivity and
 * closes this screen.
 */
public class list2 extends AppCompatActivity {
    Button server1;
    /**
     * Starts at 1. The first tap moves it to 2 and the second sets it to 0. Only the value 1 shows
     * the ad, so any later tap that lands before the screen is gone also takes the navigation
     * branch.
     */
    int count2=1;


    private AppLovinAd    loadedAd;

    @SuppressLint({"MissingInflatedId", "SourceLockedOrientationActivity"})

    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list2);


        AppLovinSdk.initializeSdk(this);
        AppLovinSdk.getInstance( this ).getAdService().loadNextAd( AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener()
        {
            @Override
            public void adReceived(final AppLovinAd ad) {
                // Stays null until this callback runs, so a tap that comes first passes null to
                // showAndRender.
                loadedAd = ad;
            }

            @Override
            public void failedToReceiveAd(final int errorCode) {
            }
        } );
        final AppLovinInterstitialAdDialog interstitialAd = AppLovinInterstitialAd.create( AppLovinSdk.getInstance( this ), this );




        server1 = findViewById(R.id.server1);


        server1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (count2 == 1) {
                    interstitialAd.showAndRender( loadedAd );
                    count2++;
                }else {
                    Intent intent = new Intent(list2.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                    count2=0;
                }

            }
        });


    }
}
