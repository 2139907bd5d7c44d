/*
 * Shows a leave menu screen. On creation it reads the stored user rows from the local SQLite
 * adapter into fields, then wires a logo and four buttons that each start another activity. The
 * toolbar's up arrow closes the screen through onOptionsItemSelected. The database is opened for
 * reading and closed within onCreate, before any click handler can run.
 */
package com.solnevo.flyct.agriInsta;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;

public class Activity_Leave_Record extends AppCompatActivity {
    /**
     * Opened and closed again inside onCreate, so it is not usable from the click handlers.
     */
    SQLiteAdapter dbhandle;
    TextView txt_name;
    ImageView Img_Logo;
    String custid,Designation;
    Button Btn_Add_Leave_Application,Btn_Holiday_List,Btn_Rejected_List_Application,Btn_Check_Leave_Application;
    String emp_ID,mobilenumber, address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__leave__record);
        Toolbar menuBar = findViewById(R.id.app_action_bar);
        setSupportActionBar(menuBar);
        // Shows the up arrow, whose clicks arrive as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dbhandle = new SQLiteAdapter(getApplicationContext());
        // The adapter must be opened before retrieveAllUser is called on it.
        dbhandle.openToRead();
        txt_name = findViewById(R.id.txt_name);
        txt_name.setText("Leave Report");
        ArrayList<User> data = dbhandle.retrieveAllUser();
        // Each pass overwrites the same fields, so after the loop they hold the last row's values;
        // with no rows they all stay null and the log below prints "null".
        for (int k = 0; k < data.size(); k++) {
            emp_ID = data.get(k).getCust_id();
            custid = data.get(k).getCust_id();
            mobilenumber = data.get(k).getCust_contact();
            address = data.get(k).getCust_addr();
            Designation = data.get(k).getDesignation();

            System.out.println("####Designation===" + Designation);

        }
        Log.i("## EMPI ", String.valueOf(emp_ID));
        // Closed once the rows are copied into fields, since nothing later on this screen reads
        // the database.
        dbhandle.close();
        Img_Logo = (ImageView)findViewById(R.id.imageView_appicon) ;
        Img_Logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the application context, so Activity_Home starts in this task on top of
                // this screen.
                Intent iii = new Intent(getApplicationContext(), Activity_Home.class);
                startActivity(iii);
            }
        });

        Btn_Add_Leave_Application = (Button)findViewById(R.id.Btn_add_leave_application) ;
        Btn_Holiday_List = (Button)findViewById(R.id.Btn_Holiday_List) ;
        Btn_Rejected_List_Application = (Button)findViewById(R.id.Btn_reject_leave_application) ;
        Btn_Check_Leave_Application =  (Button)findViewById(R.id.Btn_Check_Leave_Application) ;
        // Each of the four buttons only starts its own activity, leaving this screen on the back
        // stack.
        Btn_Add_Leave_Application.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iii = new Intent(Activity_Leave_Record.this, Activity_Leave.class);
                startActivity(iii);
            }
        });

        Btn_Holiday_List.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iii = new Intent(Activity_Leave_Record.this, Holiday_List.class);
                startActivity(iii);
            }
        });

        Btn_Check_Leave_Application.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iii = new Intent(Activity_Leave_Record.this, Check_Leave_Report_Employee_List.class);
                startActivity(iii);
            }
        });

        Btn_Rejected_List_Application.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iii = new Intent(Activity_Leave_Record.this, Rejected_Leave_Application_List.class);
                startActivity(iii);
            }
        });

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow finishes this activity, returning to whatever screen opened it.
            case android.R.id.home:
                this.finish();
                break;
        }
        // Returned for every item, including home, so the superclass still sees the selection.
        return super.onOptionsItemSelected(item);
    }
}
