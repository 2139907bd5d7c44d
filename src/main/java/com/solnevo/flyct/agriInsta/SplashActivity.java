/*
 * Shows a splash screen and then opens Activity_Login, asking for runtime permissions first on API
 * 23 and above. Below API 23 a background thread waits three seconds, starts the login screen and
 * finishes this activity. Otherwise requestPermission checks camera, phone state, storage and fine
 * location, and either asks for the missing ones or starts the same delayed thread. The answer
 * arrives in onRequestPermissionsResult, which starts the login screen only if every requested
 * permission was granted and closes the splash in both cases.
 */
package com.solnevo.flyct.agriInsta;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;

public class SplashActivity extends Activity {
    /**
     * These four hold the results of checkSelfPermission once requestPermission runs; each is -1
     * until then.
     */
    private int READ_PHONE_STATE = -1;
    private int CAMERA = -1;
    private int WRITE_EXTERNAL_STORAGE = -1;
    private int ACCESS_FINE_LOCATION = -1;
    private static String PERMISSION[] = {Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA};
    /**
     * Request code that ties the permission dialog to the case handled in
     * onRequestPermissionsResult.
     */
    private static final int MY_PREMISSIONS_REQUEST_EXTERNAL_STORAGE = 100;
    private static final int PENDING_INTENT_REQUEST_CODE = 123;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        final Thread welcomeThread=new Thread()
        {
            @Override
            public void run()
            {
                try
                {
                    // The 3000 ms pause runs off the main thread, so the splash layout stays
                    // visible meanwhile.
                    sleep(3000);
                    Intent intent = new Intent(getApplicationContext(), Activity_Login.class);
                    startActivity(intent);
                    finish();//destroy this activity

                }

                catch (Exception e) {}
            }
        };
        // Runtime permission prompts exist from API 23 on; older versions grant permissions at
        // install, so the delay thread starts at once.
        if(Build.VERSION.SDK_INT < 23)
        {
            Intent intent = new Intent(getApplicationContext(),Activity_Login.class);
            welcomeThread.start();
        }
        else
        {
            requestPermission();
        }

    }
    private void requestPermission()
    {
        CAMERA = ActivityCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.CAMERA);
        READ_PHONE_STATE = ActivityCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.READ_PHONE_STATE);
        WRITE_EXTERNAL_STORAGE = ActivityCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ACCESS_FINE_LOCATION = ActivityCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
        // Only permissions not yet granted are collected; if all four are granted the list stays
        // empty and no dialog appears.
        ArrayList<String> permissions = new ArrayList<>();

        if (READ_PHONE_STATE != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (CAMERA != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CAMERA);
        }
        if (WRITE_EXTERNAL_STORAGE != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ACCESS_FINE_LOCATION != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (permissions.size() > 0) {
            // The result comes back asynchronously in onRequestPermissionsResult with this request
            // code.
            ActivityCompat.requestPermissions(SplashActivity.this, permissions.toArray(new String[permissions.size()]), MY_PREMISSIONS_REQUEST_EXTERNAL_STORAGE);
        } else {
            Intent intent = new Intent(getApplicationContext(), Activity_Login.class);
            // Same delayed launch as in onCreate, used when nothing needs asking.
            Thread welcomeThread=new Thread()
            {
                @Override
                public void run()
                {
                    try
                    {
                        sleep(3000);
                        Intent intent = new Intent(getApplicationContext(), Activity_Login.class);
                        startActivity(intent);
                        finish();//destroy this activity

                    }

                    catch (Exception e) {}
                }
            };
            welcomeThread.start();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode){
            case MY_PREMISSIONS_REQUEST_EXTERNAL_STORAGE:
                try {
                    boolean grant=true;
                    // grant stays true only when no result differs from PERMISSION_GRANTED; if the
                    // arrays come back empty the loop does not run and the login screen opens.
                    for (int i = 0; i < permissions.length; i++) {
                        if(grantResults[i] != PackageManager.PERMISSION_GRANTED){
                            grant=false;
                        }
                    }
                    if(grant){
                        Intent intent = new Intent(getApplicationContext(),Activity_Login.class);
                        startActivity(intent);
                    }else {
                        Toast.makeText(getApplicationContext(), "Without allow permission the app is unable to start this application.",
                                Toast.LENGTH_LONG).show();
                        this.finish();
                    }
                    // Runs after either branch, so the splash closes whether the login screen was
                    // started or the permissions were refused.
                    this.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
