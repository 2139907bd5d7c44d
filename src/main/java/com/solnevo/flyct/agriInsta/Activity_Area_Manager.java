/*
 * Shows the activity__area__manager layout with the shared toolbar as the action bar and the Up
 * button enabled; it loads no data.
 */
package com.solnevo.flyct.agriInsta;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class Activity_Area_Manager extends AppCompatActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity__area__manager);
		Toolbar toolbar = findViewById(R.id.app_action_bar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

}
