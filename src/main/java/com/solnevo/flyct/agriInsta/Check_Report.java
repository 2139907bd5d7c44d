/*
 * Acts as a menu of report screens. onCreate looks up each image tile and attaches a click
 * listener that starts one fixed activity, and tapping the logo opens Activity_Home. No data is
 * loaded or kept; the only value passed on is the Status extra "1" given to Activity_Report. The
 * toolbar's up arrow closes the screen.
 */
package com.solnevo.flyct.agriInsta;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class Check_Report extends AppCompatActivity
{
/**
 * These views are only used to attach listeners in onCreate. Each id must exist in
 * activity_check__report, or findViewById returns null and the following setOnClickListener call
 * throws a NullPointerException.
 */
ImageView Img_Logo,Btn_Viewreport,Btn_Rejectedreport,img_Daily_report,img_Field_promotion,img_Field_demo,img_View_Daily,img_View_promotion,img_View_demo,img_Project_tour,img_View_tour,Btn_Check_Tour_Report,Btn_Rejected_Tour_Report;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check__report);
        Toolbar appToolBar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(appToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Img_Logo = (ImageView) findViewById(R.id.imageView_appicon);
        // Opening Activity_Home does not finish this screen, so it stays on the back stack beneath
        // the new one.
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                Intent I = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(I);
            }
        });

        // The tiles fall into two groups, one starting a report entry screen and one its matching
        // view screen; each pairing is fixed here and not driven by data.
        img_Daily_report = (ImageView) findViewById(R.id.img_daily_report);

        img_Field_promotion = (ImageView) findViewById(R.id.img_field_promotion);
        img_Field_demo = (ImageView) findViewById(R.id.img_field_demostration);
        img_View_Daily = (ImageView) findViewById(R.id.img_view_daily_report);
        img_View_promotion = (ImageView) findViewById(R.id.img_view_field_promotion);
        img_View_demo = (ImageView) findViewById(R.id.img_view_field_demostration);
        img_Project_tour = (ImageView) findViewById(R.id.img_project_tour);
        img_View_tour = (ImageView) findViewById(R.id.img_view_tour);

        img_Daily_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Activity_Report is the only target here that receives an extra (Status = "1");
                // every other listener starts its screen with a bare intent.
                Intent i_daily = new Intent(Check_Report.this,Activity_Report.class);
                i_daily.putExtra("Status","1");
                startActivity(i_daily);
            }
        });



        // Field promotion and field demonstration entry follow the same pattern as the daily
        // report, without extras.
        img_Field_promotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i_promotion = new Intent(Check_Report.this,Activity_Field_Promotion.class);
                startActivity(i_promotion);
            }
        });

        img_Field_demo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i_demo = new Intent(Check_Report.this,Activity_Demonstration.class);
                startActivity(i_demo);
            }
        });

        img_View_Daily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i_view = new Intent(Check_Report.this,Activity_View_Daily_Report.class);
                startActivity(i_view);
            }
        });

        img_View_promotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i_view_promotion = new Intent(Check_Report.this,Activity_View_Promotion.class);
                startActivity(i_view_promotion);
            }
        });

        img_View_demo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i_view_demo = new Intent(Check_Report.this,Activity_View_Demonstration.class);
                startActivity(i_view_demo);
            }
        });

        // The two tour tiles pair Activity_Projected_Tour for entry with Activity_View_Tour for
        // viewing.
        img_Project_tour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i_project = new Intent(Check_Report.this,Activity_Projected_Tour.class);
                startActivity(i_project);
            }
        });

        img_View_tour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i_view_tour = new Intent(Check_Report.this,Activity_View_Tour.class);
                startActivity(i_view_tour);
            }
        });

        // These four buttons are looked up after the tile listeners are attached. The order does
        // not matter, since each lookup and listener is independent.
        Btn_Viewreport = (ImageView) findViewById(R.id.Btn_viewreport);
        Btn_Rejectedreport = (ImageView) findViewById(R.id.Btn_rejectreport);
        Btn_Check_Tour_Report = (ImageView) findViewById(R.id.Btn_Check_Tour_Report);
        Btn_Rejected_Tour_Report = (ImageView) findViewById(R.id.Btn_Rejected_Tour_Report);
        Btn_Viewreport.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent i_view= new Intent(Check_Report.this, Ptr_Employee_List.class);
                startActivity(i_view);
            }
        });
        Btn_Rejectedreport.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent i_view= new Intent(Check_Report.this, Sales_Officers_Rejected_Report.class);
                startActivity(i_view);
            }
        });
        // The tour report buttons mirror the two buttons above, opening
        // Check_Tour_Report_Employeelist and Rejected_Tour_Report_Employeelist.
        Btn_Check_Tour_Report.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent i_view= new Intent(Check_Report.this, Check_Tour_Report_Employeelist.class);
                startActivity(i_view);
            }
        });
        Btn_Rejected_Tour_Report.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent i_view= new Intent(Check_Report.this, Rejected_Tour_Report_Employeelist.class);
                startActivity(i_view);
            }
        });
    }
    /**
     * Home closes this screen and returns true to mark the event handled; every other item goes to
     * the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {

        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
