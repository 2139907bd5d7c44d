/*
 * Lists one junior's daily reports with the signed-in senior's check of each. onCreate takes the
 * junior from the intent and the senior's id from the local user table. onResume posts both ids
 * behind a wait dialog and rebuilds the list from new lists each time, so a reload replaces rows
 * instead of adding to them. The header shows the junior's name, a no-record note when nothing
 * came back, or a network message on failure.
 */
package com.solnevo.flyct.agriInsta;

import adapters.View_Emp_PtrAdapter;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import config.CustomRequest;
import config.ProjectConfig;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The daily reports of one junior (extras "Empid", "Empname", "Design"), newest first, each with this senior's
 * check mark; "Status" shows every checker's verdict and "View" opens the report to accept or reject it.
 */
public class View_Employee_Ptr_Report extends AppCompatActivity {
    TextView txt_name;
    ListView list;
    ProgressDialog pDialog;
    String Emp_Id, Emp_Name, emp_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view__employee__ptr__report);

        Toolbar appToolBar = (Toolbar) findViewById(R.id.app_action_bar);
        setSupportActionBar(appToolBar);
        Emp_Id = getIntent().getStringExtra("Empid");
        Emp_Name = getIntent().getStringExtra("Empname");
        txt_name = (TextView) findViewById(R.id.txt_name);
        txt_name.setText(Emp_Name);
        list = (ListView) findViewById(R.id.listView);

        SQLiteAdapter dbhandle = new SQLiteAdapter(getApplicationContext());
        dbhandle.openToRead();
        // The loop leaves emp_id as the cust_id of the last stored user; with no users it stays
        // null and is posted as an empty senior_id.
        for (User user : dbhandle.retrieveAllUser()) emp_id = user.getCust_id();
        dbhandle.close();
    }

    /** Loaded on every return, so a report checked in Employee_View_Report shows its new mark. */
    @Override
    protected void onResume() {
        super.onResume();
        // A new dialog is made for each load, since onResume may run many times.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("et_id", Emp_Id);
        params.put("senior_id", emp_id);
        AppController.getInstance().getRequestQueue().add(new CustomRequest(Request.Method.POST,
                ProjectConfig.VIEW_EMPLOYEE_REPORT1, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                pDialog.dismiss();
                // These local lists are built fresh for this response, with one index per report
                // across all six.
                ArrayList<String> ids = new ArrayList<>(), dates = new ArrayList<>(), times = new ArrayList<>();
                ArrayList<String> status = new ArrayList<>(), verifyIds = new ArrayList<>(), marks = new ArrayList<>();
                try {
                    // A missing "report" key or row field throws into the catch, leaving the lists
                    // as filled so far.
                    JSONArray jr = response.getJSONArray("report");
                    for (int i = 0; i < jr.length(); i++) {
                        JSONObject row = jr.getJSONObject(i);
                        ids.add(row.getString("dwr_id"));
                        dates.add(row.getString("dwr_date"));
                        times.add(row.getString("dwr_time"));
                        status.add(row.getString("check_status"));
                        verifyIds.add(row.getString("report_verify_id"));
                        marks.add(row.getString("report_verify_status"));
                    }
                } catch (Exception e) {
                    System.out.println("Error in http connection " + e.toString());
                }
                // An empty result, including a reply without the key, appends the no-record note
                // to the name.
                txt_name.setText(ids.isEmpty() ? Emp_Name + ": No Record Found.!" : Emp_Name);
                list.setAdapter(new View_Emp_PtrAdapter(View_Employee_Ptr_Report.this, ids, dates, times, status, verifyIds, marks));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog.dismiss();
                // The failure message takes the header's place; the list adapter is left as it
                // was.
                txt_name.setText("Please check your network connection.");
            }
        }));
    }
}
