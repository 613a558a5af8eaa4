/*
 * Shows the country list full screen and starts the Mexico or USA channel grid when its button is
 * tapped. The list is never finished, so Back from a grid returns to it.
 */
package com.garvovel.tvMexicoLDerect;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Country list. Each button opens its country's channel grid.
 */
public class list_tv extends AppCompatActivity {
    protected void onCreate(Bundle savedInstanceState) {
        // The title feature and fullscreen flag are set before super.onCreate and setContentView,
        // because requestWindowFeature throws once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_tv);

        findViewById(R.id.mexico).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(list_tv.this, mexico.class));
            }
        });
        findViewById(R.id.usa).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(list_tv.this, usa.class));
            }
        });
    }
}
