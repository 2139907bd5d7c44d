/*
 * Shows the farmer dashboard, a set of image tiles whose click listeners start other screens with
 * explicit intents. The tiles that are wired to a screen open the product list, the farmer forum,
 * the nearest dealer screen, the FAQ screen and the about screen. The product list is the only one
 * of these that is sent an extra.
 */
package com.solnevo.flyct.agriInsta;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class Farmer_Panel_Dashboard extends AppCompatActivity {
    /**
     * One field per tile, each bound in onCreate by its view id; the listeners below are set after
     * these lookups, since a failed lookup would leave the field null.
     */
    ImageView Img_ourproduct, Img_Demoploat, Img_Farmerforum, Img_WetherInfo, Img_Nearestdealer, Img_faq, Img_Oueadvertise, Img_contactus, Img_companybrochure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farmer__panel__dashboard);
        Img_ourproduct = (ImageView) findViewById(R.id.img_our_product);
        Img_Demoploat = (ImageView) findViewById(R.id.img_demo_plot);
        Img_Farmerforum = (ImageView) findViewById(R.id.img_farmer_forum);

        Img_WetherInfo = (ImageView) findViewById(R.id.img_weather_info);
        Img_Nearestdealer = (ImageView) findViewById(R.id.img_nearest_dealer);
        Img_faq = (ImageView) findViewById(R.id.img_faq);

        Img_Oueadvertise = (ImageView) findViewById(R.id.img_our_adverties);
        Img_contactus = (ImageView) findViewById(R.id.img_contact_us);
        Img_companybrochure = (ImageView) findViewById(R.id.img_broucher);


        Img_ourproduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Farmer_Panel_Dashboard.this, Product_List.class);
                // The value is stored as a String extra, so the receiver has to read it with
                // getStringExtra; reading it with getIntExtra would return the default value
                // instead.
                String lang = "1";
                i.putExtra("lang_id", lang);
                startActivity(i);
            }
        });
        Img_Demoploat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        Img_Farmerforum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the forum screen, which requests its entry list from the server as soon as
                // it is created.
                Intent i = new Intent(Farmer_Panel_Dashboard.this, Farmer_Forum.class);
                startActivity(i);
            }
        });
        Img_WetherInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        Img_Nearestdealer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Farmer_Panel_Dashboard.this, Farmer_Nearest_Dealer.class));
            }
        });
        Img_faq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Farmer_Panel_Dashboard.this, Activity_FAQ.class));
            }
        });
        Img_Oueadvertise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        Img_contactus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The contact tile opens Activity_About rather than a separate contact screen.
                Intent i = new Intent(Farmer_Panel_Dashboard.this, Activity_About.class);
                startActivity(i);
            }
        });
        Img_companybrochure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }
}
