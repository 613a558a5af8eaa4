package com.garvovel.tvMexicoLDerect;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/**
 * Email screen. The login button only takes effect after the rate button has opened the link once,
 * which sets rated to 1.
 */
public class MainActivity3 extends AppCompatActivity {
    EditText email;
    Button login;
    Button rate;
    Member member;
    String server;
    DatabaseReference emailRef;
    DatabaseReference mexicoRef;
    ValueEventListener serverListener;
    Button skip;
    int rated=0;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
    // The listener stays attached until onDestroy. server holds the value from the most recent
    // snapshot of mexico/server.
    mexicoRef = FirebaseDatabase.getInstance().getReference().child("mexico");
        serverListener = mexicoRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                server = dataSnapshot.child("server").getValue().toString();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });

        email = findViewById(R.id.email);
        login = findViewById(R.id.saveData);
        rate = findViewById(R.id.rate);
        emailRef = FirebaseDatabase.getInstance().getReference().child("email");
        member = new Member();
        login.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // rated is 0 until the rate handler runs. Until then, login only shows a toast and the
                // screen stays open.
                if (rated==1) {
                    String address = email.getText().toString().trim();
                    // Length is the only check. Input that is 7 characters after trimming skips
                    // the save, and the screen still closes and opens list_tv.
                    if (email.getText().toString().trim().length()<8){
                        Toast.makeText(MainActivity3.this, "email Invalid", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(MainActivity3.this, list_tv.class);
                        finish();
                        startActivity(intent);

                    }else {
                        member.setEmail(address);
                        // push() creates a new child key on every call, so entering the same
                        // address twice stores two entries under "email".
                        emailRef.push().setValue(member);
                        Toast.makeText(MainActivity3.this, "email valid", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(MainActivity3.this, list_tv.class);
                        finish();
                        startActivity(intent);

                    }
                }else {
                    Toast.makeText(MainActivity3.this, "More App", Toast.LENGTH_SHORT).show();
                }
            }
        });
        rate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // No link to open until the first snapshot arrives: the tap does nothing.
                if (server == null) return;
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(server));
                startActivity(intent);
                // rated is set in the same click that starts the browser intent, so the next login tap
                // proceeds.
                rated=1;
            }
        });
    }

    @Override
    protected void onDestroy() {
        mexicoRef.removeEventListener(serverListener);
        super.onDestroy();
    }
}
