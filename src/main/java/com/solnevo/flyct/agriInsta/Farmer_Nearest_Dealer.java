/*
 * Shows the nearest dealer screen by inflating its layout; it has no behaviour beyond that.
 */
package com.solnevo.flyct.agriInsta;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Farmer_Nearest_Dealer extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farmer__nearest__dealer);
    }
}
