/*
 * Menu screen in which each of eight image tiles starts a different activity. The tiles open the
 * daily report, field promotion, demonstration and projected tour screens, plus a view screen for
 * each of those. Only the daily report tile passes data with its intent. The toolbar's up arrow
 * closes this screen through onOptionsItemSelected.
 */
package com.solnevo.flyct.agriInsta;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class Activity_PTR extends AppCompatActivity {
    ImageView img_Daily_report, img_Field_promotion, img_Field_demo, img_View_promotion, img_View_demo, img_View_Daily,
            img_Project_tour, img_View_tour;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__ptr);
        Toolbar toolbar = findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        // The up arrow shown here reaches onOptionsItemSelected as the android.R.id.home item.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        img_Daily_report = findViewById(R.id.img_daily_report);
        img_Field_promotion = findViewById(R.id.img_field_promotion);
        img_Field_demo = findViewById(R.id.img_field_demostration);
        img_View_Daily = findViewById(R.id.img_view_daily_report);
        img_View_promotion = findViewById(R.id.img_view_field_promotion);
        img_View_demo = findViewById(R.id.img_view_field_demostration);
        img_Project_tour = findViewById(R.id.img_project_tour);
        img_View_tour = findViewById(R.id.img_view_tour);
        img_Daily_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Activity_PTR.this, Activity_Report.class);
                // This is the only tile that adds an extra: Activity_Report is started with Status
                // set to "1".
                i.putExtra("Status", "1");
                startActivity(i);
            }
        });
        img_Field_promotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Activity_PTR.this, Activity_Field_Promotion.class);
                startActivity(i);
            }
        });
        img_Field_demo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Activity_PTR.this, Activity_Demonstration.class);
                startActivity(i);
            }
        });
        img_View_Daily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Activity_PTR.this, Activity_View_Daily_Report.class);
                startActivity(i);
            }
        });
        img_View_promotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Activity_PTR.this, Activity_View_Promotion.class);
                startActivity(i);
            }
        });
        img_View_demo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Activity_PTR.this, Activity_View_Demonstration.class);
                startActivity(i);
            }
        });
        img_Project_tour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Activity_PTR.this, Activity_Projected_Tour.class);
                startActivity(i);
            }
        });
        img_View_tour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Activity_PTR.this, Activity_View_Tour.class);
                startActivity(i);
            }
        });
    }

    /**
     * The home item finishes this activity and returns to the screen below it in the back stack.
     * Every item, home included, is then passed on to the default handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();

                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
