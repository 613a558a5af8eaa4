/*
 * Builds a full-screen screen of eighteen image buttons that all lead to list2, with one AppLovin
 * interstitial shown first. onCreate starts loading the interstitial and keeps a Firebase listener
 * on the "mexico" node that copies its "server" child into a field. All button listeners share the
 * ad dialog and the count3 counter, so only the first tap in this activity instance shows the ad
 * and later taps open list2. onDestroy removes the database listener that onCreate registered.
 */
package com.garvovel.tvMexicoLDerect;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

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

public class usa extends AppCompatActivity {

    /**
     * Kept as a field so onDestroy can detach the listener from the same reference it was added
     * to.
     */
    DatabaseReference mexicoRef;
    /**
     * addValueEventListener returns the listener it was given, so this holds the exact object that
     * onDestroy must pass to removeEventListener.
     */
    ValueEventListener serverListener;
    /**
     * Written by the load callback in onCreate and read by every button when it shows the
     * interstitial.
     */
    private AppLovinAd loadedAd;
    /**
     * Tap counter shared by all eighteen buttons. It starts at 1, which selects the ad branch;
     * after that it only becomes 2 or 0 and never returns to 1, so the ad branch runs at most once
     * per activity instance.
     */
    private int count3 = 1;
    String server;


    protected void onCreate(Bundle savedInstanceState) {
        // Title removal and the fullscreen flag come before setContentView, because
        // requestWindowFeature must be called before any content is added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usa);

        // The SDK is initialised before its ad service is used on the next line.
        AppLovinSdk.initializeSdk(this);
        // Loading is asynchronous, so onCreate continues at once and the ad arrives later through
        // adReceived.
        AppLovinSdk.getInstance( this ).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                // A later successful load replaces the stored ad; the buttons always show whatever
                // is stored at the moment of the tap.
                loadedAd = ad;
            }
            // A failed load is ignored and loadedAd keeps its earlier value.
            @Override
            public void failedToReceiveAd(int errorCode) {
            }
        });


        // One dialog is created here and captured by every click listener; it is final so the
        // anonymous classes below can use it.
        final AppLovinInterstitialAdDialog interstitialAd = AppLovinInterstitialAd.create( AppLovinSdk.getInstance( this ), this );


        // Reference to the "mexico" node in the database
        mexicoRef = FirebaseDatabase.getInstance().getReference().child("mexico");

        // Read the "server" value of that node
        serverListener = mexicoRef.addValueEventListener(new ValueEventListener() {
            // the below method is called whenever data is successfully read from database
            public void onDataChange(DataSnapshot dataSnapshot) {
                // This requires a server child under mexico, because getValue() returns null when
                // that child is absent. The listener runs on the first read and again on every
                // later change until onDestroy, so server tracks the latest stored value.
                server = dataSnapshot.child("server").getValue().toString();

            }

            // On cancellation nothing is reset, so server keeps the last value it received.
            @Override
            public void onCancelled(DatabaseError databaseError) {


            }
        });

        // Each id from tv1 to tv18 must exist in activity_usa, otherwise findViewById returns null
        // and the setOnClickListener call below throws.
        ImageButton btn1 = findViewById(R.id.tv1);
        ImageButton btn2 = findViewById(R.id.tv2);
        ImageButton btn3 = findViewById(R.id.tv3);
        ImageButton btn4 = findViewById(R.id.tv4);
        ImageButton btn5 = findViewById(R.id.tv5);
        ImageButton btn6 = findViewById(R.id.tv6);
        ImageButton btn7 = findViewById(R.id.tv7);
        ImageButton btn8 = findViewById(R.id.tv8);
        ImageButton btn9 = findViewById(R.id.tv9);
        ImageButton btn10 = findViewById(R.id.tv10);
        ImageButton btn11 = findViewById(R.id.tv11);
        ImageButton btn12 = findViewById(R.id.tv12);
        ImageButton btn13 = findViewById(R.id.tv13);
        ImageButton btn14 = findViewById(R.id.tv14);
        ImageButton btn15 = findViewById(R.id.tv15);
        ImageButton btn16 = findViewById(R.id.tv16);
        ImageButton btn17 = findViewById(R.id.tv17);
        ImageButton btn18 = findViewById(R.id.tv18);


        // Worked trace: first tap with count3 at 1 shows the ad and raises count3 to 2. The next
        // tap on any button fails the test and opens list2. This applies to all eighteen buttons
        // because they share count3.
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (count3 == 1) {
                    interstitialAd.showAndRender(loadedAd);
                    count3++;
                }
                else {
                    // Every button opens the same list2 screen; the intent carries no extras, so
                    // list2 cannot tell which button was pressed.
                    Intent intent = new Intent(usa.this, list2.class);
                    startActivity(intent);
                    // Finishing removes this activity from the back stack, so pressing back in
                    // list2 does not return here.
                    usa.this.finish();
                    // Resetting to 0 rather than 1 keeps the ad from showing again if this
                    // instance is still alive.
                    count3=0;
                }
            }});


        // Same two-step behaviour as btn1: ad on the shared first tap, then list2 and finish.
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (count3 == 1) {
                    interstitialAd.showAndRender(loadedAd);
                    count3++;
                }
                else {
                    Intent intent = new Intent(usa.this, list2.class);
                    startActivity(intent);
                    usa.this.finish();
                    count3 = 0;
                }
            }});

        // Same as btn1, including finishing this activity after opening list2.
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (count3 == 1) {
                    interstitialAd.showAndRender(loadedAd);
                    count3++;
                }
                else {
                    Intent intent = new Intent(usa.this, list2.class);
                    startActivity(intent);
                    usa.this.finish();
                    count3 = 0;
                }
            }});

        // Same as btn1; btn1 to btn4 are the only buttons that finish this activity.
        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (count3 == 1) {
                    interstitialAd.showAndRender(loadedAd);
                    count3++;
                }
                else {
                    Intent intent = new Intent(usa.this, list2.class);
                    startActivity(intent);
                    usa.this.finish();
                    count3 = 0;
                }
            }});

        // Unlike btn1 to btn4, this branch does not finish, so the activity stays under list2.
        // When the user comes back, count3 is 0, and every further tap goes straight to list2
        // without an ad.
        btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (count3 == 1) {
                    interstitialAd.showAndRender(loadedAd);
                    count3++;
                }
                else {
                    Intent intent = new Intent(usa.this, list2.class);
                    startActivity(intent);

                    // Setting 0 here, rather than back to 1, is what stops the interstitial from
                    // reappearing on return.
                    count3 = 0;
                }
            }});

        // Same as btn5: ad on the shared first tap, later taps open list2 and keep this activity.
        btn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (count3 == 1) {
                    interstitialAd.showAndRender(loadedAd);
                    count3++;
                }
                else {
                    Intent intent = new Intent(usa.this, list2.class);
                    startActivity(intent);

                    count3 = 0;
                }
            }});

        // Same as btn5; with count3 at 2 or 0 only the else branch runs.
        btn7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (count3 == 1) {
                    interstitialAd.showAndRender(loadedAd);
                    count3++;
                }
                else {
                    Intent intent = new Intent(usa.this, list2.class);
                    startActivity(intent);

                    count3 = 0;
                }
            }});

        // Same as btn5, sharing the single interstitial dialog created in onCreate.
        btn8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (count3 == 1) {
                    interstitialAd.showAndRender(loadedAd);
                    count3++;
                }
                else {
                    Intent intent = new Intent(usa.this, list2.class);
                    startActivity(intent);

                    count3 = 0;
                }
            }});

        // Same as btn5; tapping here after the ad was shown from another button opens list2
        // directly.
        btn9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (count3 == 1) {
                    interstitialAd.showAndRender(loadedAd);
                    count3++;
                }
                else {
                    Intent intent = new Intent(usa.this, list2.class);
                    startActivity(intent);

                    count3 = 0;
                }
            }});

        // Same as btn5; the ad branch depends only on count3, not on which button was tapped.
        btn10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (count3 == 1) {
                    interstitialAd.showAndRender(loadedAd);
                    count3++;
                }
                else {
                    Intent intent = new Intent(usa.this, list2.class);
                    startActivity(intent);

                    count3 = 0;
                }
            }});

        // Same as btn5: list2 opens and this activity remains on the back stack.
        btn11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (count3 == 1) {
                    interstitialAd.showAndRender(loadedAd);
                    count3++;
                }
                else {
                    Intent intent = new Intent(usa.this, list2.class);
                    startActivity(intent);
                    count3 = 0;
                }
            }});

        // Same as btn5; once count3 leaves 1, this button only starts list2.
        btn12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (count3 == 1) {
                    interstitialAd.showAndRender(loadedAd);
                    count3++;
                }
                else {
                    Intent intent = new Intent(usa.this, list2.class);
                    startActivity(intent);
                    count3 = 0;
                }
            }});

        // Same as btn5; a repeated tap starts another list2 instance each time because the intent
        // sets no flags.
        btn13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (count3 == 1) {
                    interstitialAd.showAndRender(loadedAd);
                    count3++;
                }
                else {
                    Intent intent = new Intent(usa.this, list2.class);
                    startActivity(intent);
                    count3 = 0;
                }
            }});

        // Same as btn5, sharing count3 with the other seventeen buttons.
        btn14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (count3 == 1) {
                    interstitialAd.showAndRender(loadedAd);
                    count3++;
                }
                else {
                    Intent intent = new Intent(usa.this, list2.class);
                    startActivity(intent);
                    count3 = 0;
                }
            }});

        // Same as btn5; the interstitial shows only if no earlier tap has changed count3.
        btn15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (count3 == 1) {
                    interstitialAd.showAndRender(loadedAd);
                    count3++;
                }
                else {
                    Intent intent = new Intent(usa.this, list2.class);
                    startActivity(intent);
                    count3 = 0;
                }
            }});

        // Same as btn5: at most one ad per activity instance, then navigation only.
        btn16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (count3 == 1) {
                    interstitialAd.showAndRender(loadedAd);
                    count3++;
                }
                else {
                    Intent intent = new Intent(usa.this, list2.class);
                    startActivity(intent);
                    count3 = 0;
                }
            }});

        // Same as btn5; after a return from list2, count3 at 0 sends this tap straight to list2.
        btn17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (count3 == 1) {
                    interstitialAd.showAndRender(loadedAd);
                    count3++;
                }
                else {
                    Intent intent = new Intent(usa.this, list2.class);
                    startActivity(intent);
                    count3 = 0;
                }
            }});

        // Same as btn5; this is the last of the eighteen buttons wired to the same logic.
        btn18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (count3 == 1) {
                    interstitialAd.showAndRender(loadedAd);
                    count3++;
                }
                else {
                    Intent intent = new Intent(usa.this, list2.class);
                    startActivity(intent);
                    count3 = 0;
                }
            }});

    }

    @Override
    protected void onDestroy() {
        // Detaches the listener added in onCreate so the database stops calling onDataChange and
        // writing into this destroyed activity.
        mexicoRef.removeEventListener(serverListener);
        super.onDestroy();
    }
}
