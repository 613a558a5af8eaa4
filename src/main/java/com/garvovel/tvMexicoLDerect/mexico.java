/*
 * Grid of eighteen channel buttons in which the first tap on any of them shows one AppLovin
 * interstitial and the next tap opens list2. onCreate starts the SDK, requests an interstitial
 * into loadedAd and creates the one dialog shared by all handlers. It also attaches a
 * realtime-database listener on the mexico node that keeps server current until onDestroy removes
 * it. Every button handler reads and updates the same count3, so the ad-then-navigate sequence
 * applies to the screen as a whole, not to each button.
 */
package com.garvovel.tvMexicoLDerect;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class mexico extends AppCompatActivity {
    /**
     * String form of the server child from the latest mexico snapshot. It is null until the first
     * snapshot arrives.
     */
    String server;
    /**
     * Kept as fields so onDestroy can detach exactly the listener registered in onCreate.
     */
    DatabaseReference mexicoRef;
    ValueEventListener serverListener;

    /**
     * Filled by the load callback. It is null while the request is pending or after it fails, and
     * a tap reads whatever it holds at that moment.
     */
    private AppLovinAd    loadedAd;
    /**
     * Tap state shared by all eighteen buttons: 1 means the next tap shows the ad, and any other
     * value means it opens list2. Example: tap tv3 (count3 is 1, the ad is shown, count3 becomes
     * 2), then tap tv9 (count3 is 2, list2 opens, count3 becomes 0).
     */
    private int count3 =1;


    @SuppressLint({"MissingInflatedId", "SourceLockedOrientationActivity"})
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature is requested before super.onCreate and setContentView, because
        // requestWindowFeature must come before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mexico);
        // The SDK is initialised before the ad request below, which goes through the same
        // AppLovinSdk instance.
        AppLovinSdk.initializeSdk(this);
        // The request is asynchronous, so onCreate carries on and the buttons can be tapped before
        // any ad has arrived.
        AppLovinSdk.getInstance( this ).getAdService().loadNextAd( AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener()
        {
            @Override
            public void adReceived(final AppLovinAd ad) {
                loadedAd = ad;
            }

            // A failed load leaves loadedAd unchanged. The first tap still takes the ad branch and
            // advances count3 anyway.
            @Override
            public void failedToReceiveAd(final int errorCode) {
            }
        });
        // One dialog serves the whole screen. It is declared final so the anonymous click handlers
        // can capture it.
        final AppLovinInterstitialAdDialog interstitialAd = AppLovinInterstitialAd.create( AppLovinSdk.getInstance( this ), this );


        // The listener stays attached until onDestroy, so server always holds the latest value of
        // mexico/server.
        mexicoRef = FirebaseDatabase.getInstance().getReference().child("mexico");
        serverListener = mexicoRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // A value listener fires on any change under the mexico node, and only the server
                // child is read from each snapshot.
                server = dataSnapshot.child("server").getValue().toString();
            }

            // Cancellation is ignored, so server keeps its last value or stays null.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });

        // The ids tv1 to tv18 must exist in activity_mexico. Each handler below applies the same
        // count3 logic.
        ImageButton tv1 = findViewById(R.id.tv1);
        ImageButton tv2 = findViewById(R.id.tv2);
        ImageButton tv3 = findViewById(R.id.tv3);
        ImageButton tv4 = findViewById(R.id.tv4);
        ImageButton tv5 = findViewById(R.id.tv5);
        ImageButton tv6 = findViewById(R.id.tv6);
        ImageButton tv7 = findViewById(R.id.tv7);
        ImageButton tv8 = findViewById(R.id.tv8);
        ImageButton tv9 = findViewById(R.id.tv9);
        ImageButton tv10 = findViewById(R.id.tv10);
        ImageButton tv11 = findViewById(R.id.tv11);
        ImageButton tv12 = findViewById(R.id.tv12);
        ImageButton tv13 = findViewById(R.id.tv13);
        ImageButton tv14 = findViewById(R.id.tv14);
        ImageButton tv15 = findViewById(R.id.tv15);
        ImageButton tv16 = findViewById(R.id.tv16);
        ImageButton tv17 = findViewById(R.id.tv17);
        ImageButton tv18 = findViewById(R.id.tv18);
        tv1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Only the exact value 1 shows the ad. After a navigation count3 is 0, so a later
                // tap on this instance goes straight to list2 with no second ad.
                if (count3 ==1) {
                    // count3 advances whether or not an ad was actually displayed, so the second
                    // tap always takes the navigation branch.
                    interstitialAd.showAndRender( loadedAd );
                    count3++;
                }else {
                    // The intent carries no extras, so list2 receives nothing about which channel
                    // was tapped.
                    Intent intent = new Intent(mexico.this, list2.class);
                    startActivity(intent);
                    // tv1 to tv4 close this screen after starting list2, so pressing back in list2
                    // does not come back here.
                    finish();
                    // This reset runs after finish because finish only schedules the close and
                    // then returns.
                    count3 =0;
                }

            }
        });
        // tv2 to tv4 repeat the tv1 handler exactly.
        tv2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (count3 ==1) {
                    interstitialAd.showAndRender( loadedAd );
                    count3++;
                }else {
                    Intent intent = new Intent(mexico.this, list2.class);
                    startActivity(intent);
                    finish();
                    count3 =0;
                }

            }
        });
        tv3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (count3 ==1) {
                    interstitialAd.showAndRender( loadedAd );
                    count3++;
                }else {
                    Intent intent = new Intent(mexico.this, list2.class);
                    startActivity(intent);
                    finish();
                    count3 =0;
                }

            }
        });
        tv4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (count3 ==1) {
                    interstitialAd.showAndRender( loadedAd );
                    count3++;
                }else {
                    Intent intent = new Intent(mexico.this, list2.class);
                    startActivity(intent);
                    finish();
                    count3 =0;
                }

            }
        });
        // Unlike tv1 to tv4, this handler and those for tv6 to tv18 never call finish. This screen
        // therefore stays beneath list2, and on return count3 is 0, so the next tap on any button
        // opens list2 again without an ad.
        tv5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (count3 ==1) {
                    interstitialAd.showAndRender( loadedAd );
                    count3++;
                }else {
                    Intent intent = new Intent(mexico.this, list2.class);
                    startActivity(intent);
                    count3 =0;
                }

            }
        });
        tv6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (count3 ==1) {
                    interstitialAd.showAndRender( loadedAd );
                    count3++;
                }else {
                    Intent intent = new Intent(mexico.this, list2.class);
                    startActivity(intent);
                    count3 =0;
                }

            }
        });
        tv7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (count3 ==1) {
                    interstitialAd.showAndRender( loadedAd );
                    count3++;
                }else {
                    Intent intent = new Intent(mexico.this, list2.class);
                    startActivity(intent);
                    count3 =0;
                }

            }
        });
        tv8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (count3 ==1) {
                    interstitialAd.showAndRender( loadedAd );
                    count3++;
                }else {
                    Intent intent = new Intent(mexico.this, list2.class);
                    startActivity(intent);
                    count3 =0;
                }

            }
        });
        tv9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (count3 ==1) {
                    interstitialAd.showAndRender( loadedAd );
                    count3++;
                }else {
                    Intent intent = new Intent(mexico.this, list2.class);
                    startActivity(intent);
                    count3 =0;
                }

            }
        });
        tv10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (count3 ==1) {
                    interstitialAd.showAndRender( loadedAd );
                    count3++;
                }else {
                    Intent intent = new Intent(mexico.this, list2.class);
                    startActivity(intent);
                    count3 =0;
                }

            }
        });
        tv11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (count3 ==1) {
                    interstitialAd.showAndRender( loadedAd );
                    count3++;
                }else {
                    Intent intent = new Intent(mexico.this, list2.class);
                    startActivity(intent);
                    count3 =0;
                }

            }
        });
        tv12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (count3 ==1) {
                    interstitialAd.showAndRender( loadedAd );
                    count3++;
                }else {
                    Intent intent = new Intent(mexico.this, list2.class);
                    startActivity(intent);
                    count3 =0;
                }

            }
        });
        tv13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (count3 ==1) {
                    interstitialAd.showAndRender( loadedAd );
                    count3++;
                }else {
                    Intent intent = new Intent(mexico.this, list2.class);
                    startActivity(intent);
                    count3 =0;
                }

            }
        });
        tv14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (count3 ==1) {
                    interstitialAd.showAndRender( loadedAd );
                    count3++;
                }else {
                    Intent intent = new Intent(mexico.this, list2.class);
                    startActivity(intent);
                    count3 =0;
                }

            }
        });
        tv15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (count3 ==1) {
                    interstitialAd.showAndRender( loadedAd );
                    count3++;
                }else {
                    Intent intent = new Intent(mexico.this, list2.class);
                    startActivity(intent);
                    count3 =0;
                }

            }
        });
        tv16.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (count3 ==1) {
                    interstitialAd.showAndRender( loadedAd );
                    count3++;
                }else {
                    Intent intent = new Intent(mexico.this, list2.class);
                    startActivity(intent);
                    count3 =0;
                }

            }
        });
        tv17.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (count3 ==1) {
                    interstitialAd.showAndRender( loadedAd );
                    count3++;
                }else {
                    Intent intent = new Intent(mexico.this, list2.class);
                    startActivity(intent);
                    count3 =0;
                }

            }
        });
        // Same branch as tv5 to tv17: after the second tap the screen stays open beneath list2.
        tv18.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (count3 ==1) {
                    interstitialAd.showAndRender( loadedAd );
                    count3++;
                }else {
                    Intent intent = new Intent(mexico.this, list2.class);
                    startActivity(intent);
                    count3 =0;
                }

            }
        });

    }

    @Override
    protected void onDestroy() {
        // Detaches the listener registered in onCreate, so the database stops delivering snapshots
        // to this instance once it is destroyed.
        mexicoRef.removeEventListener(serverListener);
        super.onDestroy();
    }
}
