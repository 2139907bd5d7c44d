/*
 * Displays the activity__teritory__manager layout and installs the app_action_bar toolbar as the
 * action bar with its up arrow enabled; onCreate does nothing else.
 */
package com.solnevo.flyct.agriInsta;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class Activity_Teritory_Manager extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__teritory__manager);
        setSupportActionBar((Toolbar) findViewById(R.id.app_action_bar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
