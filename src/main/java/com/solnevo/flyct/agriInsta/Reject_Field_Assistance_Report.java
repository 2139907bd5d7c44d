/*
 * Menu screen with three report buttons, each starting its own activity: Activity_PTR for adding a
 * report, Field_Assistance_Rejected_List, and Rejected_Tour_Report_Employeelist. Tapping the app
 * logo opens the home activity, and the toolbar's up arrow closes this screen.
 */
package com.solnevo.flyct.agriInsta;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class Reject_Field_Assistance_Report extends AppCompatActivity {
    Button Btn_Addreport, Btn_Rejected_Report, Btn_Reject_Tour_Report;
    ImageView Img_Logo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reject__field__assistance__report);
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar ().setDisplayHomeAsUpEnabled (true);
        Img_Logo=(ImageView)findViewById(R.id.imageView_appicon);
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts Activity_Home from the application context without finishing this screen,
                // so Back returns here.
                Intent i = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(i);
            }
        });
        Btn_Addreport= (Button)findViewById(R.id.Btn_addreport);
        Btn_Rejected_Report = (Button)findViewById(R.id.Btn_Reject);
        Btn_Reject_Tour_Report = (Button)findViewById(R.id.Btn_Reject_Tour_Report);
        Btn_Addreport.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent j = new Intent(Reject_Field_Assistance_Report.this, Activity_PTR.class);
                startActivity(j);
            }
        });
        Btn_Rejected_Report.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent j = new Intent(Reject_Field_Assistance_Report.this, Field_Assistance_Rejected_List.class);
                startActivity(j);
            }
        });
        Btn_Reject_Tour_Report.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent j = new Intent(Reject_Field_Assistance_Report.this, Rejected_Tour_Report_Employeelist.class);
                startActivity(j);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is handled by finish(), and every item is still passed on to the default
        // handling afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
